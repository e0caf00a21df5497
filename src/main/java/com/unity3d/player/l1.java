package com.unity3d.player;

final class l1 extends b1 {

    final UnityPlayerForActivityOrService d;
    final int b;
    final int c;

    public l1(UnityPlayerForActivityOrService service, int start, int end) {
        super(service);
        this.d = service;
        this.b = start;
        this.c = end;
    }

    @Override
    public final void a() {
        // The stored start and end reach native code when a() runs, not when this object is built.
        d.nativeSetInputSelection(b, c);
    }
}
