/*
 * Gives the trade screen typed references to its required child views, so callers read fields
 * instead of repeating id lookups. Both inflate overloads build the activity_trade layout and pass
 * its root to bind, which looks up each view by id under that root and hands them all to the
 * private constructor. bind casts the root to FrameLayout, so the layout's root must be a
 * FrameLayout, and getRoot returns that same object. If any required id has no view, bind throws a
 * NullPointerException naming the first missing id and returns no partly filled binding. Every
 * field is final and set once, so the binding reflects the view tree as it stood when bind ran.
 */
package developers.nicotom.nt25.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt25.R;
import developers.nicotom.nt25.activities.TradeActivity;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;

public final class ActivityTradeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * after the cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type is a view class nested in TradeActivity, so the layout must use that class at id
   * chatBottom. A view of another class at that id fails the implicit generic cast when bind
   * assigns the lookup result.
   */
  @NonNull
  public final TradeActivity.ChatWindowBottom chatBottom;

  @NonNull
  public final LinearLayout chatPlayerLayout;

  @NonNull
  public final ScrollView chatPlayerScroll;

  @NonNull
  public final TradeActivity.ChatPlayerSelect chatPlayerSelect;

  @NonNull
  public final LinearLayout chatWindow;

  @NonNull
  public final TradeActivity.ChatWindowMessages chatWindowMessages;

  /**
   * Filled from id closedChat but typed as ChatWindowHeader; the field name and the type differ,
   * so look up the id, not the type, when tracing it in the layout.
   */
  @NonNull
  public final TradeActivity.ChatWindowHeader closedChat;

  @NonNull
  public final FrameLayout completeTradeLayout;

  @NonNull
  public final TradeActivity.CompleteTradePopup completeTradePopup;

  @NonNull
  public final LinearLayout confettilayout;

  @NonNull
  public final LinearLayout confirmExitDialogue;

  @NonNull
  public final TextView confirmdescription;

  /**
   * The four exit TextViews come from ids exit_11, exit_111, exit_22 and exit_222. The underscores
   * are dropped in the field names, so search the layout by resource id rather than by field name.
   */
  @NonNull
  public final TextView exit11;

  @NonNull
  public final TextView exit111;

  @NonNull
  public final TextView exit22;

  @NonNull
  public final TextView exit222;

  /**
   * headerTitle and headerView are two separate views of different classes, bound from ids
   * header_title and headerView.
   */
  @NonNull
  public final ActivityHeaderView headerTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ScrollView messagesScroll;

  @NonNull
  public final TradeActivity.MyTradeOffer myTradeOffer;

  @NonNull
  public final TradeActivity.MyTradeOptions myTradeOptions;

  @NonNull
  public final ScrollView myTradeOptionsScroll;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView partnerleftDesc;

  @NonNull
  public final TradeActivity.TheirTradeOffer theirTradeOffer;

  @NonNull
  public final Button tradeAgainButton;

  @NonNull
  public final Button tradingHome;

  @NonNull
  public final Button yes;

  @NonNull
  public final LinearLayout yourOpponentLeftDialogue;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   * The constructor only stores the references and does no checks of its own.
   */
  private ActivityTradeBinding(@NonNull FrameLayout rootView,
      @NonNull TradeActivity.ChatWindowBottom chatBottom,
      @NonNull LinearLayout chatPlayerLayout, @NonNull ScrollView chatPlayerScroll,
      @NonNull TradeActivity.ChatPlayerSelect chatPlayerSelect, @NonNull LinearLayout chatWindow,
      @NonNull TradeActivity.ChatWindowMessages chatWindowMessages,
      @NonNull TradeActivity.ChatWindowHeader closedChat,
      @NonNull FrameLayout completeTradeLayout,
      @NonNull TradeActivity.CompleteTradePopup completeTradePopup,
      @NonNull LinearLayout confettilayout, @NonNull LinearLayout confirmExitDialogue,
      @NonNull TextView confirmdescription, @NonNull TextView exit11, @NonNull TextView exit111,
      @NonNull TextView exit22, @NonNull TextView exit222,
      @NonNull ActivityHeaderView headerTitle, @NonNull HeaderView headerView,
      @NonNull ScrollView messagesScroll, @NonNull TradeActivity.MyTradeOffer myTradeOffer,
      @NonNull TradeActivity.MyTradeOptions myTradeOptions,
      @NonNull ScrollView myTradeOptionsScroll, @NonNull Button no,
      @NonNull TextView partnerleftDesc, @NonNull TradeActivity.TheirTradeOffer theirTradeOffer,
      @NonNull Button tradeAgainButton, @NonNull Button tradingHome, @NonNull Button yes,
      @NonNull LinearLayout yourOpponentLeftDialogue) {
    this.rootView = rootView;
    this.chatBottom = chatBottom;
    this.chatPlayerLayout = chatPlayerLayout;
    this.chatPlayerScroll = chatPlayerScroll;
    this.chatPlayerSelect = chatPlayerSelect;
    this.chatWindow = chatWindow;
    this.chatWindowMessages = chatWindowMessages;
    this.closedChat = closedChat;
    this.completeTradeLayout = completeTradeLayout;
    this.completeTradePopup = completeTradePopup;
    this.confettilayout = confettilayout;
    this.confirmExitDialogue = confirmExitDialogue;
    this.confirmdescription = confirmdescription;
    this.exit11 = exit11;
    this.exit111 = exit111;
    this.exit22 = exit22;
    this.exit222 = exit222;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.messagesScroll = messagesScroll;
    this.myTradeOffer = myTradeOffer;
    this.myTradeOptions = myTradeOptions;
    this.myTradeOptionsScroll = myTradeOptionsScroll;
    this.no = no;
    this.partnerleftDesc = partnerleftDesc;
    this.theirTradeOffer = theirTradeOffer;
    this.tradeAgainButton = tradeAgainButton;
    this.tradingHome = tradingHome;
    this.yes = yes;
    this.yourOpponentLeftDialogue = yourOpponentLeftDialogue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root cast once in bind, so every call yields the same FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere, and its layout_*
    // attributes get no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies LayoutParams and the call
    // returns the layout root itself. Attaching is done separately below. If attachToParent is
    // true while parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not parent, so lookups are confined to this layout even when
    // the view was added to a larger tree.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one returned by inflate. Each
   * lookup goes through ViewBindings.findChildViewById, which searches the descendants of rootView
   * for the id.
   */
  @NonNull
  public static ActivityTradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id that failed.
    // The only normal exit is the return at the block's end, so the code after the block runs only
    // on failure.
    missingId: {
      // Example: if chatBottom exists but chatPlayerLayout does not, id is R.id.chatPlayerLayout
      // when the break happens, and that name appears in the exception.
      id = R.id.chatBottom;
      TradeActivity.ChatWindowBottom chatBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatBottom == null) {
        break missingId;
      }

      id = R.id.chatPlayerLayout;
      LinearLayout chatPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatPlayerLayout == null) {
        break missingId;
      }

      id = R.id.chatPlayerScroll;
      ScrollView chatPlayerScroll = ViewBindings.findChildViewById(rootView, id);
      if (chatPlayerScroll == null) {
        break missingId;
      }

      id = R.id.chatPlayerSelect;
      TradeActivity.ChatPlayerSelect chatPlayerSelect = ViewBindings.findChildViewById(rootView, id);
      if (chatPlayerSelect == null) {
        break missingId;
      }

      id = R.id.chatWindow;
      LinearLayout chatWindow = ViewBindings.findChildViewById(rootView, id);
      if (chatWindow == null) {
        break missingId;
      }

      id = R.id.chatWindowMessages;
      TradeActivity.ChatWindowMessages chatWindowMessages = ViewBindings.findChildViewById(rootView, id);
      if (chatWindowMessages == null) {
        break missingId;
      }

      id = R.id.closedChat;
      TradeActivity.ChatWindowHeader closedChat = ViewBindings.findChildViewById(rootView, id);
      if (closedChat == null) {
        break missingId;
      }

      id = R.id.completeTradeLayout;
      FrameLayout completeTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeTradeLayout == null) {
        break missingId;
      }

      id = R.id.completeTradePopup;
      TradeActivity.CompleteTradePopup completeTradePopup = ViewBindings.findChildViewById(rootView, id);
      if (completeTradePopup == null) {
        break missingId;
      }

      id = R.id.confettilayout;
      LinearLayout confettilayout = ViewBindings.findChildViewById(rootView, id);
      if (confettilayout == null) {
        break missingId;
      }

      // The resource names use underscores (confirm_exit_dialogue) while the fields are camel
      // case. The exception reports the resource name, not the field name.
      id = R.id.confirm_exit_dialogue;
      LinearLayout confirmExitDialogue = ViewBindings.findChildViewById(rootView, id);
      if (confirmExitDialogue == null) {
        break missingId;
      }

      id = R.id.confirmdescription;
      TextView confirmdescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmdescription == null) {
        break missingId;
      }

      id = R.id.exit_11;
      TextView exit11 = ViewBindings.findChildViewById(rootView, id);
      if (exit11 == null) {
        break missingId;
      }

      id = R.id.exit_111;
      TextView exit111 = ViewBindings.findChildViewById(rootView, id);
      if (exit111 == null) {
        break missingId;
      }

      id = R.id.exit_22;
      TextView exit22 = ViewBindings.findChildViewById(rootView, id);
      if (exit22 == null) {
        break missingId;
      }

      id = R.id.exit_222;
      TextView exit222 = ViewBindings.findChildViewById(rootView, id);
      if (exit222 == null) {
        break missingId;
      }

      id = R.id.header_title;
      ActivityHeaderView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.messagesScroll;
      ScrollView messagesScroll = ViewBindings.findChildViewById(rootView, id);
      if (messagesScroll == null) {
        break missingId;
      }

      id = R.id.myTradeOffer;
      TradeActivity.MyTradeOffer myTradeOffer = ViewBindings.findChildViewById(rootView, id);
      if (myTradeOffer == null) {
        break missingId;
      }

      id = R.id.myTradeOptions;
      TradeActivity.MyTradeOptions myTradeOptions = ViewBindings.findChildViewById(rootView, id);
      if (myTradeOptions == null) {
        break missingId;
      }

      id = R.id.myTradeOptionsScroll;
      ScrollView myTradeOptionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (myTradeOptionsScroll == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.partnerleft_desc;
      TextView partnerleftDesc = ViewBindings.findChildViewById(rootView, id);
      if (partnerleftDesc == null) {
        break missingId;
      }

      id = R.id.theirTradeOffer;
      TradeActivity.TheirTradeOffer theirTradeOffer = ViewBindings.findChildViewById(rootView, id);
      if (theirTradeOffer == null) {
        break missingId;
      }

      id = R.id.trade_again_button;
      Button tradeAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeAgainButton == null) {
        break missingId;
      }

      id = R.id.trading_home;
      Button tradingHome = ViewBindings.findChildViewById(rootView, id);
      if (tradingHome == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.your_opponent_left_dialogue;
      LinearLayout yourOpponentLeftDialogue = ViewBindings.findChildViewById(rootView, id);
      if (yourOpponentLeftDialogue == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share a type
      // (LinearLayout, TextView, Button, ScrollView), so swapping two of the same type still
      // compiles but silently binds the wrong views. The FrameLayout cast runs only after every
      // lookup succeeds, so a root of another class throws ClassCastException here.
      return new ActivityTradeBinding((FrameLayout) rootView, chatBottom, chatPlayerLayout,
          chatPlayerScroll, chatPlayerSelect, chatWindow, chatWindowMessages, closedChat,
          completeTradeLayout, completeTradePopup, confettilayout, confirmExitDialogue,
          confirmdescription, exit11, exit111, exit22, exit222, headerTitle, headerView,
          messagesScroll, myTradeOffer, myTradeOptions, myTradeOptionsScroll, no, partnerleftDesc,
          theirTradeOffer, tradeAgainButton, tradingHome, yes, yourOpponentLeftDialogue);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // identify the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers need no try block; it also propagates out
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
