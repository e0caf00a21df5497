/*
 * Connects the audio room screen's layout to typed fields, so callers can reach each child view
 * directly. Either inflate overload inflates R.layout.activity_audio_room, attaches it to a parent
 * only when asked, and passes the root to bind. bind looks up every required child by id in a
 * fixed order. At the first child it cannot find, it stops and throws a NullPointerException
 * naming that id's resource. Otherwise it passes all the views to the private constructor, which
 * stores them in final fields. The root must be a ConstraintLayout, because bind casts it for both
 * rootView and roomMain.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;
import com.zallatix.live.ui.chatroom.gift.GiftFullScreenAniView;
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPanelView;
import com.zallatix.live.ui.chatroom.views.AudioRoomInfoView;
import com.zallatix.live.ui.chatroom.views.GiftComboAnimationView;
import com.zallatix.live.ui.items.CarAnimationLayout;
import com.tencent.qgame.animplayer.AnimView;

/**
 * Holds one reference per view, and every field is assigned exactly once, in the constructor. A
 * binding therefore stays tied to the view tree it was bound from, for its whole life. Adding or
 * removing a view means changing three places in step: its field, its constructor parameter and
 * its lookup in bind.
 */
public final class ActivityAudioRoomBinding implements ViewBinding {
  /**
   * Same object as roomMain, because bind passes the one cast rootView for both. getRoot returns
   * this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnEmo;

  @NonNull
  public final ImageView btnGame;

  @NonNull
  public final ImageView btnGift;

  /**
   * Declared as a FrameLayout rather than an ImageView, so the view behind this id must be a
   * FrameLayout or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout btnMessage;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView btnMoreFunc;

  @NonNull
  public final CarAnimationLayout carAnimationView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final FrameLayout flGiftMicPathAnimation;

  @NonNull
  public final FrameLayout flLuckyBag;

  @NonNull
  public final FrameLayout flLuckyBagResContainer;

  @NonNull
  public final FrameLayout flMusicLayout;

  @NonNull
  public final FrameLayout flTreasureBox;

  /**
   * Holds the stub, not its content. After ViewStub.inflate() the stub replaces itself in the
   * hierarchy, so this field then points at a detached view. Use the view that inflate() returns,
   * or the id set for the inflated layout.
   */
  @NonNull
  public final ViewStub floatAnimView;

  @NonNull
  public final GiftFullScreenAniView fullscreenGiftAniView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivLuckyBag;

  /**
   * Typed as ImageViewAutoLayout, so the layout must declare that class (or a subclass) for this
   * id, not a plain ImageView.
   */
  @NonNull
  public final ImageViewAutoLayout ivMusicFixed;

  @NonNull
  public final ImageView ivRoomBackground;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTreasureBoxCountDown;

  @NonNull
  public final ImageView ivTreasureBoxEntry;

  @NonNull
  public final LinearLayout layoutChatInput;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final LinearLayout llRankStat;

  @NonNull
  public final LinearLayout llReplyQuote;

  @NonNull
  public final LinearLayout llUserStat;

  @NonNull
  public final ProgressBar pbTreasureBoxProgress;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same reference that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout roomMain;

  @NonNull
  public final RecyclerView rvMic;

  @NonNull
  public final ScrollView svRightFloatingEntry;

  @NonNull
  public final TextView tvChatCounter;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvEnteringRoom;

  @NonNull
  public final TextView tvLuckyBagCount;

  @NonNull
  public final TextView tvMessageCountBadge;

  @NonNull
  public final TextView tvOnlineUSerCount;

  @NonNull
  public final TextView tvReplyClose;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyNickname;

  @NonNull
  public final AudioRoomChatPanelView vChatMessage;

  /**
   * Plain View fields accept any view class the layout declares for these ids, so their lookups in
   * bind can only fail by being absent, never by type.
   */
  @NonNull
  public final View vChatMessageReservedSpace;

  @NonNull
  public final View vExtra;

  @NonNull
  public final GiftComboAnimationView vGifComboAniView;

  @NonNull
  public final AudioRoomInfoView vRoomInfo;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final AnimView vapTreasureBoxView;

  /**
   * Like floatAnimView, this field and the two stubs below it keep pointing at the stub after it
   * is inflated, not at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubEntry;

  @NonNull
  public final ViewStub vsGame;

  @NonNull
  public final ViewStub vsMusicPlayer;

  /**
   * Only bind calls this. The argument list in bind must follow this parameter order exactly. Many
   * parameters share a type, such as ImageView or TextView, so swapping two would still compile
   * but wire the wrong view to a field.
   */
  private ActivityAudioRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnChat,
      @NonNull ImageView btnEmo, @NonNull ImageView btnGame, @NonNull ImageView btnGift,
      @NonNull FrameLayout btnMessage, @NonNull ImageView btnMic, @NonNull ImageView btnMoreFunc,
      @NonNull CarAnimationLayout carAnimationView, @NonNull ConstraintLayout clBottom,
      @NonNull EditText etChatInput, @NonNull FrameLayout flGiftMicPathAnimation,
      @NonNull FrameLayout flLuckyBag, @NonNull FrameLayout flLuckyBagResContainer,
      @NonNull FrameLayout flMusicLayout, @NonNull FrameLayout flTreasureBox,
      @NonNull ViewStub floatAnimView, @NonNull GiftFullScreenAniView fullscreenGiftAniView,
      @NonNull ImageView ivExit, @NonNull ImageView ivLuckyBag,
      @NonNull ImageViewAutoLayout ivMusicFixed, @NonNull ImageView ivRoomBackground,
      @NonNull ImageView ivSend, @NonNull ImageView ivSendImg, @NonNull ImageView ivShare,
      @NonNull ImageView ivTreasureBoxCountDown, @NonNull ImageView ivTreasureBoxEntry,
      @NonNull LinearLayout layoutChatInput, @NonNull LinearLayout llInputContainer,
      @NonNull LinearLayout llRankStat, @NonNull LinearLayout llReplyQuote,
      @NonNull LinearLayout llUserStat, @NonNull ProgressBar pbTreasureBoxProgress,
      @NonNull ConstraintLayout roomMain, @NonNull RecyclerView rvMic,
      @NonNull ScrollView svRightFloatingEntry, @NonNull TextView tvChatCounter,
      @NonNull TextView tvCoinCount, @NonNull TextView tvEnteringRoom,
      @NonNull TextView tvLuckyBagCount, @NonNull TextView tvMessageCountBadge,
      @NonNull TextView tvOnlineUSerCount, @NonNull TextView tvReplyClose,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyNickname,
      @NonNull AudioRoomChatPanelView vChatMessage, @NonNull View vChatMessageReservedSpace,
      @NonNull View vExtra, @NonNull GiftComboAnimationView vGifComboAniView,
      @NonNull AudioRoomInfoView vRoomInfo, @NonNull View vStatusBar,
      @NonNull AnimView vapTreasureBoxView, @NonNull ViewStub viewStubEntry,
      @NonNull ViewStub vsGame, @NonNull ViewStub vsMusicPlayer) {
    // Each assignment copies a constructor argument into the field of the same name. bind has
    // already checked every argument for null, so the @NonNull fields hold real views.
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnEmo = btnEmo;
    this.btnGame = btnGame;
    this.btnGift = btnGift;
    this.btnMessage = btnMessage;
    this.btnMic = btnMic;
    this.btnMoreFunc = btnMoreFunc;
    this.carAnimationView = carAnimationView;
    this.clBottom = clBottom;
    this.etChatInput = etChatInput;
    this.flGiftMicPathAnimation = flGiftMicPathAnimation;
    this.flLuckyBag = flLuckyBag;
    this.flLuckyBagResContainer = flLuckyBagResContainer;
    this.flMusicLayout = flMusicLayout;
    this.flTreasureBox = flTreasureBox;
    this.floatAnimView = floatAnimView;
    this.fullscreenGiftAniView = fullscreenGiftAniView;
    this.ivExit = ivExit;
    this.ivLuckyBag = ivLuckyBag;
    this.ivMusicFixed = ivMusicFixed;
    this.ivRoomBackground = ivRoomBackground;
    this.ivSend = ivSend;
    this.ivSendImg = ivSendImg;
    this.ivShare = ivShare;
    this.ivTreasureBoxCountDown = ivTreasureBoxCountDown;
    this.ivTreasureBoxEntry = ivTreasureBoxEntry;
    this.layoutChatInput = layoutChatInput;
    this.llInputContainer = llInputContainer;
    this.llRankStat = llRankStat;
    this.llReplyQuote = llReplyQuote;
    this.llUserStat = llUserStat;
    this.pbTreasureBoxProgress = pbTreasureBoxProgress;
    this.roomMain = roomMain;
    this.rvMic = rvMic;
    this.svRightFloatingEntry = svRightFloatingEntry;
    this.tvChatCounter = tvChatCounter;
    this.tvCoinCount = tvCoinCount;
    this.tvEnteringRoom = tvEnteringRoom;
    this.tvLuckyBagCount = tvLuckyBagCount;
    this.tvMessageCountBadge = tvMessageCountBadge;
    this.tvOnlineUSerCount = tvOnlineUSerCount;
    this.tvReplyClose = tvReplyClose;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyNickname = tvReplyNickname;
    this.vChatMessage = vChatMessage;
    this.vChatMessageReservedSpace = vChatMessageReservedSpace;
    this.vExtra = vExtra;
    this.vGifComboAniView = vGifComboAniView;
    this.vRoomInfo = vRoomInfo;
    this.vStatusBar = vStatusBar;
    this.vapTreasureBoxView = vapTreasureBoxView;
    this.viewStubEntry = viewStubEntry;
    this.vsGame = vsGame;
    this.vsMusicPlayer = vsMusicPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the interface's View return type to ConstraintLayout, so callers can use the root's
    // constraint APIs without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's layout params are then not built against any
    // parent, and the caller must attach the root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. This way inflate
    // returns the layout root instead of the parent, and bind receives the root. Passing parent
    // still lets the root's layout params be generated from that parent.
    View root = inflater.inflate(R.layout.activity_audio_room, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException. The root is added only after inflation, as the last child of parent.
      parent.addView(root);
    }
    // Inflation and attachment are done before binding. A layout that lacks a required id
    // therefore makes bind throw after the root may already be in parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere, as long as it has every id below and
   * its root is a ConstraintLayout. If the root has another type, the cast for roomMain throws a
   * ClassCastException, once every lookup before it has succeeded.
   */
  @NonNull
  public static ActivityAudioRoomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // A break jumps past the return to the code after the block. id still holds the last id tried
    // at that point, so the message names the first missing view. Example: if btnChat is found but
    // btnEmo is not, id is R.id.btnEmo, and the exception text ends with btnEmo's resource name,
    // in the form package:id/btnEmo.
    missingId: {
      id = R.id.btnChat;
      // findChildViewById searches the views under rootView. Its result is generic, so the cast
      // happens at this assignment. A view of the wrong type throws a ClassCastException here
      // instead of returning null.
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnEmo;
      ImageView btnEmo = ViewBindings.findChildViewById(rootView, id);
      if (btnEmo == null) {
        break missingId;
      }

      id = R.id.btnGame;
      ImageView btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btnGift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      FrameLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnMoreFunc;
      ImageView btnMoreFunc = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreFunc == null) {
        break missingId;
      }

      id = R.id.carAnimationView;
      CarAnimationLayout carAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (carAnimationView == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.etChatInput;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.flGiftMicPathAnimation;
      FrameLayout flGiftMicPathAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flGiftMicPathAnimation == null) {
        break missingId;
      }

      id = R.id.flLuckyBag;
      FrameLayout flLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (flLuckyBag == null) {
        break missingId;
      }

      id = R.id.flLuckyBagResContainer;
      FrameLayout flLuckyBagResContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLuckyBagResContainer == null) {
        break missingId;
      }

      id = R.id.flMusicLayout;
      FrameLayout flMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMusicLayout == null) {
        break missingId;
      }

      id = R.id.flTreasureBox;
      FrameLayout flTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (flTreasureBox == null) {
        break missingId;
      }

      // The lookup uses the layout's snake_case id, while the field keeps a camelCase name.
      // Renaming the id in the layout means changing this R.id reference too.
      id = R.id.float_anim_view;
      ViewStub floatAnimView = ViewBindings.findChildViewById(rootView, id);
      if (floatAnimView == null) {
        break missingId;
      }

      id = R.id.fullscreenGiftAniView;
      GiftFullScreenAniView fullscreenGiftAniView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenGiftAniView == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.ivMusicFixed;
      ImageViewAutoLayout ivMusicFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicFixed == null) {
        break missingId;
      }

      id = R.id.ivRoomBackground;
      ImageView ivRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBackground == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSendImg;
      ImageView ivSendImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendImg == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTreasureBoxCountDown;
      ImageView ivTreasureBoxCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBoxCountDown == null) {
        break missingId;
      }

      id = R.id.ivTreasureBoxEntry;
      ImageView ivTreasureBoxEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBoxEntry == null) {
        break missingId;
      }

      id = R.id.layoutChatInput;
      LinearLayout layoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInput == null) {
        break missingId;
      }

      id = R.id.llInputContainer;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.llRankStat;
      LinearLayout llRankStat = ViewBindings.findChildViewById(rootView, id);
      if (llRankStat == null) {
        break missingId;
      }

      id = R.id.llReplyQuote;
      LinearLayout llReplyQuote = ViewBindings.findChildViewById(rootView, id);
      if (llReplyQuote == null) {
        break missingId;
      }

      id = R.id.llUserStat;
      LinearLayout llUserStat = ViewBindings.findChildViewById(rootView, id);
      if (llUserStat == null) {
        break missingId;
      }

      id = R.id.pbTreasureBoxProgress;
      ProgressBar pbTreasureBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbTreasureBoxProgress == null) {
        break missingId;
      }

      // Cast instead of looked up. Its position between pbTreasureBoxProgress and rvMic follows
      // the alphabetical order of the fields, and that order also sets the constructor argument
      // order.
      ConstraintLayout roomMain = (ConstraintLayout) rootView;

      // Lookups go on after the root cast. A ClassCastException at the root cast hides any ids
      // below it that are missing.
      id = R.id.rvMic;
      RecyclerView rvMic = ViewBindings.findChildViewById(rootView, id);
      if (rvMic == null) {
        break missingId;
      }

      id = R.id.svRightFloatingEntry;
      ScrollView svRightFloatingEntry = ViewBindings.findChildViewById(rootView, id);
      if (svRightFloatingEntry == null) {
        break missingId;
      }

      id = R.id.tvChatCounter;
      TextView tvChatCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCounter == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvEnteringRoom;
      TextView tvEnteringRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvEnteringRoom == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagCount;
      TextView tvLuckyBagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagCount == null) {
        break missingId;
      }

      id = R.id.tvMessageCountBadge;
      TextView tvMessageCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCountBadge == null) {
        break missingId;
      }

      id = R.id.tvOnlineUSerCount;
      TextView tvOnlineUSerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUSerCount == null) {
        break missingId;
      }

      id = R.id.tvReplyClose;
      TextView tvReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyClose == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyNickname;
      TextView tvReplyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNickname == null) {
        break missingId;
      }

      id = R.id.vChatMessage;
      AudioRoomChatPanelView vChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (vChatMessage == null) {
        break missingId;
      }

      id = R.id.vChatMessageReservedSpace;
      View vChatMessageReservedSpace = ViewBindings.findChildViewById(rootView, id);
      if (vChatMessageReservedSpace == null) {
        break missingId;
      }

      id = R.id.vExtra;
      View vExtra = ViewBindings.findChildViewById(rootView, id);
      if (vExtra == null) {
        break missingId;
      }

      id = R.id.vGifComboAniView;
      GiftComboAnimationView vGifComboAniView = ViewBindings.findChildViewById(rootView, id);
      if (vGifComboAniView == null) {
        break missingId;
      }

      id = R.id.vRoomInfo;
      AudioRoomInfoView vRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (vRoomInfo == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vapTreasureBoxView;
      AnimView vapTreasureBoxView = ViewBindings.findChildViewById(rootView, id);
      if (vapTreasureBoxView == null) {
        break missingId;
      }

      id = R.id.viewStubEntry;
      ViewStub viewStubEntry = ViewBindings.findChildViewById(rootView, id);
      if (viewStubEntry == null) {
        break missingId;
      }

      id = R.id.vsGame;
      ViewStub vsGame = ViewBindings.findChildViewById(rootView, id);
      if (vsGame == null) {
        break missingId;
      }

      // Last lookup. This is the only stub whose id name differs from its field name, apart from
      // float_anim_view above.
      id = R.id.vs_music_player;
      ViewStub vsMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vsMusicPlayer == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check would have left the block. rootView
      // is cast again for the root parameter, while roomMain holds the same object from the
      // earlier cast.
      return new ActivityAudioRoomBinding((ConstraintLayout) rootView, btnChat, btnEmo, btnGame,
          btnGift, btnMessage, btnMic, btnMoreFunc, carAnimationView, clBottom, etChatInput,
          flGiftMicPathAnimation, flLuckyBag, flLuckyBagResContainer, flMusicLayout, flTreasureBox,
          floatAnimView, fullscreenGiftAniView, ivExit, ivLuckyBag, ivMusicFixed, ivRoomBackground,
          ivSend, ivSendImg, ivShare, ivTreasureBoxCountDown, ivTreasureBoxEntry, layoutChatInput,
          llInputContainer, llRankStat, llReplyQuote, llUserStat, pbTreasureBoxProgress, roomMain,
          rvMic, svRightFloatingEntry, tvChatCounter, tvCoinCount, tvEnteringRoom, tvLuckyBagCount,
          tvMessageCountBadge, tvOnlineUSerCount, tvReplyClose, tvReplyContent, tvReplyNickname,
          vChatMessage, vChatMessageReservedSpace, vExtra, vGifComboAniView, vRoomInfo, vStatusBar,
          vapTreasureBoxView, viewStubEntry, vsGame, vsMusicPlayer);
    }
    // Only reached by a break. The id is turned into its full resource name from the root's
    // Resources, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout bound does not contain a view this binding
    // requires. It is not a null argument passed by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
