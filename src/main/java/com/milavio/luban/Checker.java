/*
 * When loaded, builds a five-extension image list and keeps no reference.
 */
package com.milavio.luban;

import kotlin.collections.CollectionsKt__CollectionsKt;

public abstract class Checker {
  static {
    CollectionsKt__CollectionsKt.arrayListOf("jpg", "jpeg", "png", "webp", "gif");
  }
}
