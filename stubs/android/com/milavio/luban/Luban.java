package com.milavio.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Luban image compressor (not served by any registry here): the called builder
 * members only. An image at most ignoreBy KB is returned as it is; a larger one is re-encoded as
 * JPEG at the inner quality into the target directory.
 */
public final class Luban {
  private Luban() {}

  public static Builder with(Context context) {
    return new Builder(context);
  }

  public static final class Builder {
    private final Context context;
    private String targetDir;
    private int ignoreByKb = 100;
    private int quality = 60;

    Builder(Context context) {
      this.context = context;
    }

    public Builder load(String path) {
      return this;
    }

    public Builder setTargetDir(String dir) {
      targetDir = dir;
      return this;
    }

    public Builder ignoreBy(int kb) {
      ignoreByKb = kb;
      return this;
    }

    public Builder setInnerQuality(int q) {
      quality = q;
      return this;
    }

    public File get(String path) throws IOException {
      File source = new File(path);
      if (source.length() <= ignoreByKb * 1024L) return source;
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      if (bitmap == null) throw new IOException("not an image: " + path);
      File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
      File out = new File(dir, "luban_" + System.currentTimeMillis() + ".jpg");
      try (FileOutputStream os = new FileOutputStream(out)) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
      }
      return out;
    }
  }
}
