package androidx.cardview;

public final class R {
  private R() {
  }

  /**
   * Attribute resources.
   */
  public static final class attr {
    public static final int cardBackgroundColor = 2130968726;

    public static final int cardCornerRadius = 2130968727;

    public static final int cardElevation = 2130968728;

    public static final int cardMaxElevation = 2130968729;

    public static final int cardPreventCornerOverlap = 2130968730;

    public static final int cardUseCompatPadding = 2130968731;

    public static final int cardViewStyle = 2130968732;

    public static final int contentPadding = 2130968807;

    public static final int contentPaddingBottom = 2130968808;

    public static final int contentPaddingLeft = 2130968809;

    public static final int contentPaddingRight = 2130968810;

    public static final int contentPaddingTop = 2130968811;

    private attr() {
    }
  }

  /**
   * Color resources.
   */
  public static final class color {
    public static final int cardview_dark_background = 2131099731;

    public static final int cardview_light_background = 2131099732;

    public static final int cardview_shadow_end_color = 2131099733;

    public static final int cardview_shadow_start_color = 2131099734;

    private color() {
    }
  }

  /**
   * Dimension resources.
   */
  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165324;

    public static final int cardview_default_elevation = 2131165325;

    public static final int cardview_default_radius = 2131165326;

    private dimen() {
    }
  }

  /**
   * Style resources.
   */
  public static final class style {
    public static final int Base_CardView = 2131951661;

    public static final int CardView = 2131951815;

    public static final int CardView_Dark = 2131951816;

    public static final int CardView_Light = 2131951817;

    private style() {
    }
  }

  /**
   * Attribute styleable resources.
   */
  public static final class styleable {
    /**
     * Attributes that can be used with a CardView; the CardView_* fields are indices into this array.
     * @see #CardView_android_minWidth
     * @see #CardView_android_minHeight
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
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f040096, 0x7f040097,
      0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009b,
      0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea,
      0x7f0400eb
    };

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {
    }
  }
}
