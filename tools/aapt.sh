#!/bin/bash
# usage: aapt.sh <aar-files-dir> <aars-dir> <build-dir> <app-package>
# Links src/main/res + every unpacked AAR's res/ with Debian's aapt against API-29 framework-res.apk.
set -euo pipefail
AARFILES=$1; AARS=$2; BUILD=$3; PKG=$4
# unpack each AAR once; put classes.jar (+ libs/*.jar) classes into target/classes
mkdir -p "$AARS" "$BUILD/classes"
for f in "$AARFILES"/*.aar; do
  n=$(basename "$f" .aar); d="$AARS/$n"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -x "META-INF/MANIFEST.MF" "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" -d "$BUILD/classes" || [ $? -eq 11 ]   # 11 = empty jar
  done
done
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$BUILD/generated-sources/r; mkdir -p "$GEN"
FWNAMES=$BUILD/fw-names.txt
[ -s "$FWNAMES" ] || aapt dump resources "$FW" | grep -oE 'android:[a-z]+/[A-Za-z_0-9.]+' | sed 's/^android://' | sort -u > "$FWNAMES"
RES_ARGS=(); PKGS=(); SUPPORT=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # pre-AndroidX support libraries (ahbottomnavigation's): their res repeat androidx's, so they are
  # not linked again; tools/supportr.py gives them an R from the app's ids
  case "$p" in android.support.*|android.arch.*) SUPPORT+=("$d"); continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    src="$d/res"
    if [ "${NOFILTER:-}" != 1 ]; then
      out="$BUILD/res-filtered/$(basename "$d")"
      if [ ! -d "$out" ] || [ "$d/res" -nt "$out" ]; then python3 tools/resfilter.py "$d/res" "$out" "$FWNAMES" >/dev/null; fi
      src=$out
    fi
    RES_ARGS+=(-S "$src"); PKGS+=("$p")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FW" -J "$GEN" -F "$BUILD/resources.ap_" --extra-packages "$EXTRA" ${AAPT_EXTRA:-}
ANDROID_ALL=$(ls ~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar | grep -- "${ANDROID_ALL_VERSION:-15-robolectric-14663667-2}" | head -1)
python3 tools/rpatch.py "$GEN" "$BUILD/res-filtered" "$ANDROID_ALL"
python3 tools/supportr.py "$GEN" "$GEN/${PKG//.//}/R.java" "${SUPPORT[@]}"
mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$BUILD/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
P
echo "aapt ok: ${#PKGS[@]} library res dirs"
