package androidx.cardview;

public final class R {

	private R() {}

	public static final class attr {
		/**
		 * <p> The color to use for the background of cards by default. </p>
		 * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
		 * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
		 * "<code>#<i>aarrggbb</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code cardBackgroundColor}.</p>
		 *
		 */
		public static final int cardBackgroundColor = 2130903165;
		/**
		 * <p> The radius in dp for the card corners. </p>
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code cardCornerRadius}.</p>
		 *
		 */
		public static final int cardCornerRadius = 2130903166;
		/**
		 * <p> The card's elevation. </p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code cardElevation}.</p>
		 *
		 */
		public static final int cardElevation = 2130903167;
		/**
		 * <p> The maximum card's elevation. </p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code cardMaxElevation}.</p>
		 *
		 */
		public static final int cardMaxElevation = 2130903169;
		/**
		 * <p> Whether CardView should add extra padding to content to avoid overlaps with the
		 * CardView corners. </p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code cardPreventCornerOverlap}.</p>
		 *
		 */
		public static final int cardPreventCornerOverlap = 2130903170;
		/**
		 * <p> Whether CardView should add extra padding to content for means of shadow drawing. </p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code cardUseCompatPadding}.</p>
		 *
		 */
		public static final int cardUseCompatPadding = 2130903171;
		/**
		 * <p> The internal padding of the CardView content. </p>
		 * <p>If this value is set, the padding will be applied to all edges. This value has
		 * a lower priority than {@code contentPaddingTop},{@code contentPaddingLeft},
		 * {@code contentPaddingRight}
		 * and {@code contentPaddingBottom}</p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code contentPadding}.</p>
		 *
		 */
		public static final int contentPadding = 2130903266;
		/**
		 * <p> The internal padding of the CardView content on the bottom edge. </p>
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code contentPaddingBottom}.</p>
		 *
		 */
		public static final int contentPaddingBottom = 2130903267;
		/**
		 * <p> The internal padding of the CardView content on the left edge. </p>
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code contentPaddingLeft}.</p>
		 *
		 */
		public static final int contentPaddingLeft = 2130903269;
		/**
		 * <p> The internal padding of the CardView content on the right edge. </p>
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code contentPaddingRight}.</p>
		 *
		 */
		public static final int contentPaddingRight = 2130903270;
		/**
		 * <p> The internal padding of the CardView content on the top edge. </p>
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 *
		 * <p>This may be a reference to another resource, in the form
		 * "<code><i>@[+][<i>package</i>:]</i><i>type</i>:<i>name</i></code>" or
		 * to a theme attribute in the form
		 * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
		 *
		 * <p>This corresponds to the global attribute resource symbol {@code contentPaddingTop}.</p>
		 *
		 */
		public static final int contentPaddingTop = 2130903272;
		/**
		 * <p>This corresponds to the global attribute
		 * resource symbol {@code cardViewStyle}.</p>
		 *
		 */
		public static final int cardViewStyle = 2130903172;

		private attr() {}
	}

	public static final class color {
		/**
		 * <p> The background color of cards used when the application theme is dark. </p>
		 */
		public static final int cardview_dark_background = 2131034157;
		/**
		 * <p> The background color of cards used when the application theme is light. </p>
		 */
		public static final int cardview_light_background = 2131034158;
		/**
		 * <p> The end color for the view shadow. </p>
		 */
		public static final int cardview_shadow_end_color = 2131034159;
		/**
		 * <p> The start color for the view shadow. </p>
		 */
		public static final int cardview_shadow_start_color = 2131034160;

		private color() {}
	}

	public static final class dimen {
		/**
		 * <p> The amount of inset for the maximum shadow size used by the {@link androidx.cardview.widget.CardView}.</p>
		 *
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 */
		public static final int cardview_compat_inset_shadow = 2131099731;
		/**
		 * <p> The default elevation for the card used by the {@link androidx.cardview.widget.CardView}.</p>
		 *
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 */
		public static final int cardview_default_elevation = 2131099732;
		/**
		 * <p> The default radius for the card used by the {@link androidx.cardview.widget.CardView}.</p>
		 *
		 * <p>This is a dimension value, which is a floating point number appended
		 * with a units abbreviation, such as "<code>14.5sp</code>".
		 * Available units are: px (pixels), dp (density-independent pixels),
		 * sp (scaled pixels based on preferred font size),
		 * in (inches), and mm (millimeters).</p>
		 */
		public static final int cardview_default_radius = 2131099733;

		private dimen() {}
	}

	public static final class style {
		/**
		 * <p>This corresponds to the global style resource symbol {@code Base_CardView}.</p>
		 */
		public static final int Base_CardView = 2131820557;
		/**
		 * <p>This corresponds to the global style resource symbol {@code CardView}.</p>
		 */
		public static final int CardView = 2131820775;
		/**
		 * <p>This corresponds to the global style resource symbol {@code CardView.Dark}.</p>
		 */
		public static final int CardView_Dark = 2131820776;
		/**
		 * <p>This corresponds to the global style resource symbol {@code CardView.Light}.</p>
		 */
		public static final int CardView_Light = 2131820777;

		private style() {}
	}

	public static final class styleable {
		/**
		 * 
		 * @attr description android:minHeight
		 */
		public static final int CardView_android_minHeight = 1;
		/**
		 * 
		 * @attr description android:minWidth
		 */
		public static final int CardView_android_minWidth = 0;
		/**
		 * 
		 * @attr description card_view:cardBackgroundColor
		 */
		public static final int CardView_cardBackgroundColor = 2;
		/**
		 * 
		 * @attr description card_view:cardCornerRadius
		 */
		public static final int CardView_cardCornerRadius = 3;
		/**
		 * 
		 * @attr description card_view:cardElevation
		 */
		public static final int CardView_cardElevation = 4;
		/**
		 * 
		 * @attr description card_view:cardMaxElevation
		 */
		public static final int CardView_cardMaxElevation = 5;
		/**
		 * 
		 * @attr description card_view:cardPreventCornerOverlap
		 */
		public static final int CardView_cardPreventCornerOverlap = 6;
		/**
		 * 
		 * @attr description card_view:cardUseCompatPadding
		 */
		public static final int CardView_cardUseCompatPadding = 7;
		/**
		 * 
		 * @attr description card_view:contentPadding
		 */
		public static final int CardView_contentPadding = 8;
		/**
		 * 
		 * @attr description card_view:contentPaddingBottom
		 */
		public static final int CardView_contentPaddingBottom = 9;
		/**
		 * 
		 * @attr description card_view:contentPaddingLeft
		 */
		public static final int CardView_contentPaddingLeft = 10;
		/**
		 * 
		 * @attr description card_view:contentPaddingRight
		 */
		public static final int CardView_contentPaddingRight = 11;
		/**
		 * 
		 * @attr description card_view:contentPaddingTop
		 */
		public static final int CardView_contentPaddingTop = 12;

		/**
		 * Attributes that can be used with a CardView.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_cardBackgroundColor card_view:cardBackgroundColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_cardCornerRadius card_view:cardCornerRadius}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_cardElevation card_view:cardElevation}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_cardMaxElevation card_view:cardMaxElevation}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_cardPreventCornerOverlap card_view:cardPreventCornerOverlap}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_cardUseCompatPadding card_view:cardUseCompatPadding}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_contentPadding card_view:contentPadding}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_contentPaddingBottom card_view:contentPaddingBottom}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_contentPaddingLeft card_view:contentPaddingLeft}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_contentPaddingRight card_view:contentPaddingRight}</code></td><td></td></tr>
		 * <tr><td><code>{@link androidx.cardview.R.styleable#CardView_contentPaddingTop card_view:contentPaddingTop}</code></td><td></td></tr>
		 * </table>
		 * @see #CardView_android_minHeight
		 * @see #CardView_android_minWidth
		 * @see #CardView_cardBackgroundColor
		 * @see #CardView_cardCornerRadius
		 * @see #CardView_cardElevation
		 * @see #CardView_cardMaxElevation
		 * @see #CardView_cardPreventCornerOverlap
		 * @see #CardView_cardUseCompatPadding
		 * @see #CardView_contentPadding
		 * @see #CardView_contentPaddingBottom
		 * @see #CardView_contentPaddingLeft
		 * @see #CardView_contentPaddingRight
		 * @see #CardView_contentPaddingTop
		 */
		public static final int[] CardView = new int[]{16843071, 16843072, 2130903165, 2130903166, 2130903167, 2130903169, 2130903170,
				2130903171, 2130903266, 2130903267, 2130903269, 2130903270, 2130903272};

		private styleable() {}
	}
}
