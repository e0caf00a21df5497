#!/usr/bin/env python3
"""R classes for the pre-AndroidX support libraries, whose res are not linked (androidx holds the
same resources): each name in a library's R.txt takes the app's id for that name, or 0 where the app
has none; styleable arrays keep their attrs, mapped and sorted as aapt sorts them, with the index
fields moved to match.
usage: supportr.py <generated-r-dir> <app R.java> <aar-dir>..."""
import os, re, sys

gen, app_r, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
ids = {}
kind = None
for line in open(app_r):
    m = re.match(r'\s*public static final class (\w+) \{', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
    if m and kind != 'styleable':
        ids[(kind, m.group(1))] = int(m.group(2), 0)

for aar in aars:
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
    rtxt = os.path.join(aar, 'R.txt')
    if not os.path.isfile(rtxt):
        continue
    rows = [l.split(None, 3) for l in open(rtxt) if l.strip()]
    attr_names = {int(v, 0): n for t, k, n, v in rows if k == 'attr' and t == 'int'}
    fields, arrays, order = {}, {}, {}
    for t, k, n, v in rows:
        if t == 'int[]':
            old = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+', v)]
            new = [x if x >> 24 == 0x01 else ids.get(('attr', attr_names.get(x, '')), 0) for x in old]
            pos = sorted(range(len(new)), key=lambda i: new[i])
            arrays[n] = [new[i] for i in pos]
            order[n] = {old_i: new_i for new_i, old_i in enumerate(pos)}
    for t, k, n, v in rows:
        if t == 'int[]':
            continue
        if k == 'styleable':
            base = max((a for a in arrays if n.startswith(a + '_')), key=len, default=None)
            value = order[base].get(int(v, 0), int(v, 0)) if base else int(v, 0)
        else:
            value = ids.get((k, n), 0)
        fields.setdefault(k, []).append('        public static final int %s = 0x%x;' % (n, value))
    for n, arr in arrays.items():
        fields.setdefault('styleable', []).append('        public static final int[] %s = { %s };' % (n, ', '.join('0x%x' % x for x in arr)))
    out = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('/* Written by tools/supportr.py from the library\'s R.txt and the app\'s ids. */\npackage %s;\n\npublic final class R {\n' % pkg)
        for k, lines in fields.items():
            f.write('    public static final class %s {\n%s\n    }\n' % (k, '\n'.join(lines)))
        f.write('}\n')
