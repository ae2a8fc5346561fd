/*
 * Shows the trading menu, which has two custom-drawn buttons: one opens the wish list and trade
 * pile screen, the other starts matchmaking through FirebaseTrading. Matchmaking starts only when
 * a user is signed in, the device is online and the transfer list is not empty. While it runs,
 * fbTrade holds a reference back to this activity through its menu field, and an overlay with a
 * spinner is shown. stopFindingOpponent clears that reference, deletes any pending trade and
 * removes the partner listener. Tapping the overlay or destroying the activity calls it unless
 * matched is true.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.firebase.FirebaseTrading;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.HeaderView;
import developers.nicotom.nt25.views.NTTextView;
import developers.nicotom.nt25.views.NicotomButton;

import java.util.ArrayList;

public class TradingMenuActivity extends NTActivity {

	HeaderView header;
	TinyDB tinyDB;
	/**
	 * Self-reference handed to FirebaseTrading as its menu.
	 */
	TradingMenuActivity menu;
	FirebaseTrading fbTrade;
	FindTradeButton findTradeButton;
	WishlistButton wishlistButton;
	public LinearLayout findingOpponent;
	NTTextView textView;
	public Animation myAnim;
	public Animation myAnim1;
	public int green;
	public int purple;
	public SpinKitView spinKitView;
	/**
	 * Once true, neither tapping the overlay nor onDestroy cancels the search. Nothing in this
	 * class sets it.
	 */
	public boolean matched = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tinyDB = new TinyDB(this);
		setContentView(R.layout.activity_trading_menu);

		header = findViewById(R.id.headerView);

		ActivityHeaderView headerText = findViewById(R.id.header_title);
		headerText.setText("Trade");
		Drawable image = ContextCompat.getDrawable(this, R.drawable.trade_icon);
		// The trade icon is tinted to the header's white before the header takes it.
		image.setColorFilter(new PorterDuffColorFilter(headerText.white, PorterDuff.Mode.SRC_IN));
		headerText.image = image;

		menu = this;
		textView = findViewById(R.id.find);
		wishlistButton = findViewById(R.id.wishlist);
		findTradeButton = findViewById(R.id.find_trade_partner);
		green = ContextCompat.getColor(this, R.color.successgreen);
		purple = ContextCompat.getColor(this, R.color.purple21);
		findingOpponent = findViewById(R.id.find_opponent_layout);
		findingOpponent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!matched) {
					stopFindingOpponent();
				}
			}
		});
		myAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
		myAnim1 = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
		spinKitView = findViewById(R.id.spin_kit);

		// Unlike the trade button, a release opens the screen without checking for an earlier
		// press, and every event is consumed. ACTION_CANCEL only resets the pressed look.
		wishlistButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				wishlistButton.down = true;
				wishlistButton.invalidate();
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				wishlistButton.down = false;
				wishlistButton.invalidate();
				Intent intent = new Intent(this, WishlistAndTradePileActivity.class);
				startActivity(intent);
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				wishlistButton.down = false;
				wishlistButton.invalidate();
			}
			return true;
		});

		// A release acts only after a press on this button. ACTION_UP and any unhandled action
		// return false.
		findTradeButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				findTradeButton.down = true;
				findTradeButton.invalidate();
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (findTradeButton.down) {
					findTradeButton.down = false;
					findTradeButton.invalidate();
					FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
					// Matchmaking needs a signed-in user and a connection. With an empty transfer
					// list, a toast is shown instead.
					if (currentUser != null && HomeMenuActivity.isOnline()) {
						if (tinyDB.getTransferList().size() <= 0) {
							Toast.makeText(this, "ADD PLAYERS TO YOUR TRADE PILE TO USE THIS FEATURE", Toast.LENGTH_SHORT).show();
						} else {
							startFindingPartner();
						}
					} else if (currentUser == null || !HomeMenuActivity.isOnline()) {
						Toast.makeText(this, MyApplication.getContext().getString(R.string.login_to_use), Toast.LENGTH_SHORT).show();
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				if (findTradeButton.down) {
					findTradeButton.down = false;
					findTradeButton.invalidate();
				}
				return true;
			}
			return false;
		});


	}

	/**
	 * Button that opens matchmaking. Its onDraw lays everything out as fractions of the view size,
	 * using 50 units across and 125 units down.
	 */
	public static class FindTradeButton extends NicotomButton {

		TinyDB tinydb;
		int mblue;

		public FindTradeButton(Context context) {
			super(context);
		}

		public FindTradeButton(Context context, @Nullable AttributeSet attrs) {
			super(context, attrs);
			tinydb = new TinyDB(mcontext);
			mblue = ContextCompat.getColor(mcontext, R.color.matchingBlue);
		}


		@Override
		protected void onDraw(Canvas canvas) {
			int backgroundcolor = ContextCompat.getColor(mcontext, R.color.orange25);

			clipOutline(canvas);

			paint.setColor(black);
			paint.setAlpha(180);
			canvas.drawRect(0, 0, mwidth, mheight, paint);

			drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);


			drawDivide(canvas, black);

			paint.setTypeface(font25_bold);
			// Sizes use integer division. For example, with mheight 250 the text size is 34 and
			// the baseline sits at y 50.
			paint.setTextSize(mheight * 17 / 125);
			paint.setColor(white);
			canvas.drawText("TRADE NOW", mwidth * 2 / 50, mheight * 25 / 125, paint);

			Drawable shuffle = ContextCompat.getDrawable(mcontext, R.drawable.trade_icon);
			shuffle.setColorFilter(new PorterDuffColorFilter(blue0, PorterDuff.Mode.SRC_IN));
			// The icon is a square mheight*20/125 wide, placed after the width of the label plus
			// two spaces. Vertically it is centred a third of the text size above the baseline.
			// With mheight 250 this gives top (int)(50-11.33-20)=18 and bottom 58.
			shuffle.setBounds(
					(int) (mwidth * 2 / 50 + paint.measureText("TRADE NOW  ")),
					(int) (mheight * 25 / 125 - paint.getTextSize() / 3 - mheight * 10 / 125),
					(int) (mwidth * 2 / 50 + paint.measureText("TRADE NOW  ") + mheight * 20 / 125),
					(int) (mheight * 25 / 125 - paint.getTextSize() / 3 + mheight * 10 / 125)
			);
			shuffle.draw(canvas);
			// The tint is removed once the icon has been drawn.
			shuffle.clearColorFilter();


			drawBorder(canvas);

			paint.setColor(white);
			paint.setTypeface(font25_medium);
			paint.setTextSize(mheight * 9 / 125);
			canvas.drawText("Search for a Trade Partner", mwidth * 2 / 50, mheight * 37 / 125, paint);

			paint.setColor(green24);
			paint.setTextSize(mheight * 7 / 125);
			canvas.drawText("Trade Coins and Player Items with other Real Players", mwidth * 2 / 50, mheight * 46 / 125, paint);


			canvas.restore();

		}


		@Override
		protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			// mwidth is read after super.onMeasure has run. A width of 500 puts the divide at 300.
			setPathDivide(mwidth * 3 / 5);
		}
	}

	/**
	 * Button that opens the trade piles screen. Besides the title, it draws a footer that shows
	 * the current wish list and transfer list counts.
	 */
	public static class WishlistButton extends NicotomButton {

		TinyDB tinyDB;
		Drawable img;
		Drawable card;


		public WishlistButton(Context context) {
			super(context);
		}


		public WishlistButton(Context context, @Nullable AttributeSet attrs) {
			super(context, attrs);
			tinyDB = new TinyDB(context);
			img = ContextCompat.getDrawable(mcontext, R.drawable.trade_piles_img);
			card = ContextCompat.getDrawable(mcontext, R.drawable.card_white);
		}


		@Override
		protected void onDraw(Canvas canvas) {

			clipOutline(canvas);

			paint.setColor(black);
			paint.setAlpha(180);
			canvas.drawRect(0, 0, mwidth, mheight, paint);

			drawBackgroundImage(canvas, ContextCompat.getDrawable(mcontext, R.drawable.white_grid), 50);


			drawDivide(canvas, black);

			drawBorder(canvas);


			paint.setTypeface(font25_bold);
			paint.setTextSize(mheight * 19 / 125);
			paint.setColor(white);
			canvas.drawText("TRADE PILES", mwidth * 2 / 50, mheight * 27 / 125, paint);


			paint.setTextSize(mheight * 11 / 125);
			paint.setColor(white);
			paint.setTypeface(font25_medium);
			canvas.drawText("Add Items to your Wish List and Transfer List", mwidth * 2 / 50, mheight * 41 / 125, paint);


			// The image is a square with side 2*mwidth/9, centred at 4/5 of the width and half the
			// height. With width 900 and height 250 it spans x 700 to 900 and y 25 to 225.
			img.setBounds(
					mwidth * 4 / 5 - mwidth / 9,
					mheight / 2 - mwidth / 9,
					mwidth * 4 / 5 + mwidth / 9,
					mheight / 2 + mwidth / 9);

			img.draw(canvas);


			// The counts are read again from TinyDB on every draw, so an invalidate shows the
			// current sizes.
			int nowishlist = tinyDB.getTradeWishlist().size();
			int notransferlist = tinyDB.getTransferList().size();
			String wishlistsize = "Wish List : " + nowishlist;
			String transferlistsize = "Transfer List : " + notransferlist;

			paint.setTypeface(font25_medium);
			paint.setColor(black);
			// Dark footer strip covering the bottom 15% of the height.
			canvas.drawRect(0, mheight * 85 / 100, mwidth, mheight, paint);
			paint.setTypeface(font25_bold);
			paint.setStyle(Paint.Style.STROKE);
			// The outline turns blue1 while the button is held, otherwise gray0.
			paint.setColor(down ? blue1 : gray0);
			paint.setStrokeWidth(dp * 2);
			canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
			paint.setStrokeWidth(dp);
			canvas.drawLine(0, mheight * 85 / 100, mwidth, mheight * 85 / 100, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(white);
			paint.setTextSize(mheight * 12 / 125);
			// The text size, rounded down, also sets the side of each card icon. Both footer rows
			// are centred at 185/200 of the height.
			int size = (int) paint.getTextSize();
			canvas.drawText(wishlistsize, mwidth * 3 / 50 + size, mheight * 185 / 200 + paint.getTextSize() / 3, paint);
			// With width 500, a text size of 19 and a wish list label 100 wide, this label starts
			// at 100+100+38=238. The first label starts at 30+19=49.
			canvas.drawText(transferlistsize, mwidth * 10 / 50 + paint.measureText(wishlistsize) + size * 2, mheight * 185 / 200 + paint.getTextSize() / 3, paint);
			card.setColorFilter(blue0, PorterDuff.Mode.MULTIPLY);
			card.setBounds(mwidth * 2 / 50, mheight * 185 / 200 - size / 2, mwidth * 2 / 50 + size, mheight * 185 / 200 + size / 2);
			card.draw(canvas);
			// The second icon comes just before the second label. Using the same numbers, it spans
			// x 209 to 228.
			card.setBounds((int) (mwidth * 9 / 50 + paint.measureText(wishlistsize) + size), mheight * 185 / 200 - size / 2, (int) (mwidth * 9 / 50 + paint.measureText(wishlistsize) + size * 2), mheight * 185 / 200 + size / 2);
			card.draw(canvas);
			card.clearColorFilter();


			canvas.restore();


		}


		@Override
		protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			setPathDivide(mwidth * 3 / 5);
		}


	}

	@Override
	protected void onResume() {
		super.onResume();
		// The header is refreshed each time the menu comes back to the front.
		header.set();
	}

	@Override
	protected void onDestroy() {
		// A search still running when the activity is destroyed is cancelled so the queue entry
		// and listener do not outlive it.
		if (fbTrade != null && !matched) {
			stopFindingOpponent();
		}
		super.onDestroy();
	}

	/**
	 * TradeActivity reads the opponent name and both id lists under these extra keys.
	 */
	public void openTradeActivity(String oppName, ArrayList<Integer> theirTradepile, ArrayList<Integer> theirWishlist) {
		Intent intent = new Intent(this, TradeActivity.class);
		intent.putExtra("club", oppName);
		intent.putExtra("theirTradepile", theirTradepile);
		intent.putExtra("theirWishlist", theirWishlist);
		startActivity(intent);
	}

	/**
	 * A new FirebaseTrading is made for each search. Its menu is set before enterQueue so it can
	 * reach this activity.
	 */
	public void startFindingPartner(){
		fbTrade = new FirebaseTrading();
		fbTrade.menu = menu;
		textView.setText("Finding Trade Partner...");
		findingOpponent.startAnimation(myAnim);
		findingOpponent.setVisibility(View.VISIBLE);
		spinKitView.setColor(purple);
		fbTrade.enterQueue(null);
	}

	/**
	 * This can be called with no search running. The menu reference is cleared before the trade is
	 * deleted and the listener removed, and fbTrade is then dropped.
	 */
	public void stopFindingOpponent() {
		findingOpponent.startAnimation(myAnim1);
		findingOpponent.setVisibility(View.GONE);
		if (fbTrade != null) {
			fbTrade.menu = null;
			fbTrade.deleteTradeIfExists();
			if (fbTrade.partnerListener != null) {
				fbTrade.partnerListener.remove();
			}
		}
		fbTrade = null;
		spinKitView.setColor(purple);
		textView.setText("Finding Opponent...");
	}

	/**
	 * Only the spinner colour and a toast change here. The overlay stays visible and matched is
	 * not set.
	 */
	public void foundPartner() {
		spinKitView.setColor(green);
		Toast.makeText(this, "Trade Partner Found!", Toast.LENGTH_SHORT).show();
	}
}
