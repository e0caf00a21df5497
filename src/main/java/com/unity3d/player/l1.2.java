/*
 * Runnable that removes the player's view from its frame layout when the display override flag is
 * set; otherwise it adds the view only if it has no parent, and logs a warning if it does.
 */
package com.unity3d.player;

final class l1 implements java.lang.Runnable {
    final UnityPlayerForActivityOrService a;

    public l1(UnityPlayerForActivityOrService service) {
        this.a = service;
    }

    @Override
    public final void run() {
        UnityPlayerForActivityOrService service = this.a;
        if (service.mMainDisplayOverride) {
            service.getFrameLayout().removeView(this.a.getView());
        } else if (service.getView().getParent() == null) {
            this.a.getFrameLayout().addView(this.a.getView());
        } else {
            y.Log(5, "Couldn't add view, because it's already assigned to another parent");
        }
    }
}
