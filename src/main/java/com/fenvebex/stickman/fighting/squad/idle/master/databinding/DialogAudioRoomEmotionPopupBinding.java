/*
 * Binds the emotion popup layout, whose root is a LinearLayout, to typed references for eight
 * child views. inflate builds the view tree from the layout resource and passes it to bind. bind
 * finds each child by id in a fixed order and throws on the first one that is absent, naming its
 * id. The binding keeps only final references, so callers read the views straight from its public
 * fields.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class DialogAudioRoomEmotionPopupBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. bind casts the view it is given to LinearLayout, so other
     * root types fail.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAllMic;

    @NonNull
    public final LinearLayout layoutEmotionTabs;

    @NonNull
    public final RecyclerView rvRecent;

    @NonNull
    public final TextView tvOfficialTab;

    @NonNull
    public final TextView tvRecent;

    @NonNull
    public final TextView tvRoomTab;

    @NonNull
    public final View vNavHeight;

    /**
     * Typed as ViewPager2, so the view under R.id.vpEmotion must be that class or the assignment
     * in bind fails with a ClassCastException.
     */
    @NonNull
    public final ViewPager2 vpEmotion;

    private DialogAudioRoomEmotionPopupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAllMic,
                                               @NonNull LinearLayout layoutEmotionTabs, @NonNull RecyclerView rvRecent,
                                               @NonNull TextView tvOfficialTab, @NonNull TextView tvRecent,
                                               @NonNull TextView tvRoomTab, @NonNull View vNavHeight,
                                               @NonNull ViewPager2 vpEmotion) {
        this.rootView = rootView;
        this.cbAllMic = cbAllMic;
        this.layoutEmotionTabs = layoutEmotionTabs;
        this.rvRecent = rvRecent;
        this.tvOfficialTab = tvOfficialTab;
        this.tvRecent = tvRecent;
        this.tvRoomTab = tvRoomTab;
        this.vNavHeight = vNavHeight;
        this.vpEmotion = vpEmotion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioRoomEmotionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioRoomEmotionPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when the caller asks to attach, because attaching here would
        // make the inflater return the parent and bind would search from it. The addView below
        // attaches afterwards, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_audio_room_emotion_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioRoomEmotionPopupBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw; a complete set of views
        // reaches the return instead.
        missingId: {
            id = R.id.cbAllMic;
            CheckBox cbAllMic = ViewBindings.findChildViewById(rootView, id);
            if (cbAllMic == null) {
                break missingId;
            }

            id = R.id.layoutEmotionTabs;
            LinearLayout layoutEmotionTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmotionTabs == null) {
                break missingId;
            }

            id = R.id.rvRecent;
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
            if (rvRecent == null) {
                break missingId;
            }

            id = R.id.tvOfficialTab;
            TextView tvOfficialTab = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialTab == null) {
                break missingId;
            }

            id = R.id.tvRecent;
            TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.tvRoomTab;
            TextView tvRoomTab = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTab == null) {
                break missingId;
            }

            id = R.id.vNavHeight;
            View vNavHeight = ViewBindings.findChildViewById(rootView, id);
            if (vNavHeight == null) {
                break missingId;
            }

            id = R.id.vpEmotion;
            ViewPager2 vpEmotion = ViewBindings.findChildViewById(rootView, id);
            if (vpEmotion == null) {
                break missingId;
            }

            // Every argument here has already been checked for null, matching the @NonNull fields.
            return new DialogAudioRoomEmotionPopupBinding((LinearLayout) rootView, cbAllMic,
                    layoutEmotionTabs, rvRecent, tvOfficialTab, tvRecent, tvRoomTab, vNavHeight,
                    vpEmotion);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
