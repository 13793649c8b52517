/*
 * Holds one complete set of theme colors as 56 packed long values and gives that set value
 * semantics. The constructor stores every argument in a public final field, so an instance never
 * changes after it is built. equals compares the fields in declaration order through
 * ColorJvm.colorEquals. hashCode folds the same fields, in the same order, into an int, and
 * toString prints each field under a label. ThemedPreview keeps one of these in a remembered state
 * that uses structural equality, so equals decides whether two collections count as the same
 * value.
 */
package app.theme;

import util.HashUtil;

/**
 * Final, so no subclass can add fields that equals, hashCode and toString would not see. Every
 * field is a primitive long and final, so a built collection cannot be altered.
 */
public final class ColorCollection {
    /**
     * Each field holds a color packed into a long, the form that ColorKt.Color returns. The
     * constructor stores the values exactly as given, with no range or format check.
     */
    public final long defaultColor;
    public final long backgroundBgForTables;
    public final long textAndIconsPrimaryText;
    public final long textAndIconsSecondaryText;
    public final long textAndIconsCTAButtonText;
    public final long blueApexBlueMain;
    public final long backgroundPopupBackground;
    public final long mainGreen;
    public final long blueTintedBlueButton;
    public final long schemesOnSurface;
    public final long backgroundBackground;
    public final long textAndIconsTextRed;
    public final long yellowMain;
    public final long disabledButton;
    public final long blueDisabledButton;
    public final long textAndIconsSeparators;
    public final long schemesOnSurfaceVariant;
    public final long white;
    public final long black;
    public final long warningRed;
    public final long blue;
    public final long yellow;
    public final long warningYellow;
    public final long mapWaterFill;
    public final long backgroundHandle;
    public final long backgroundHandleShimmerEffect;
    public final long backgroundHandleShimmerEffectHighlight;
    /**
     * The spelling flagIconBoarder is used by the field, the constructor parameter, equals,
     * hashCode and the toString label. A rename has to change all of them together.
     */
    public final long flagIconBoarder;
    public final long backgroundTabBarSelectedBg;
    public final long tvBackground;
    public final long tvSubtitleText;
    public final long backgroundTabbarBackground;
    public final long fillsSecondary;
    public final long lightBackgroundForTables;
    /**
     * From here to the end the fields come in pairs: an icon color followed by its background
     * color. The constructor, equals, hashCode and toString all walk these pairs in this same
     * order.
     */
    public final long blueIcon;
    public final long blueIconBackground;
    public final long greenIcon;
    public final long greenIconBackground;
    public final long darkGreenIcon;
    public final long darkGreenIconBackground;
    public final long violetIcon;
    public final long violetIconBackground;
    public final long purpleIcon;
    public final long purpleIconBackground;
    public final long darkPurpleIcon;
    public final long darkPurpleIconBackground;
    public final long turquoiseIcon;
    public final long turquoiseIconBackground;
    public final long yellowIcon;
    public final long yellowIconBackground;
    public final long redIcon;
    public final long redIconBackground;
    public final long greyIcon;
    public final long greyIconBackground;
    public final long darkBlueIcon;
    /**
     * Last field. equals checks it last, hashCode adds it without a final multiplication, and
     * toString appends it directly before the closing parenthesis.
     */
    public final long darkBlueIconBackground;

    /**
     * Every parameter is a long and all are positional, so the compiler cannot catch two swapped
     * colors. Callers must pass the values in exactly the declared field order. Each parameter is
     * copied into the field of the same name, and nothing is validated or derived.
     */
    public ColorCollection(long defaultColor, long backgroundBgForTables, long textAndIconsPrimaryText, long textAndIconsSecondaryText, long textAndIconsCTAButtonText, long blueApexBlueMain, long backgroundPopupBackground, long mainGreen, long blueTintedBlueButton, long schemesOnSurface, long backgroundBackground, long textAndIconsTextRed, long yellowMain, long disabledButton, long blueDisabledButton, long textAndIconsSeparators, long schemesOnSurfaceVariant, long white, long black, long warningRed, long blue, long yellow, long warningYellow, long mapWaterFill, long backgroundHandle, long backgroundHandleShimmerEffect, long backgroundHandleShimmerEffectHighlight, long flagIconBoarder, long backgroundTabBarSelectedBg, long tvBackground, long tvSubtitleText, long backgroundTabbarBackground, long fillsSecondary, long lightBackgroundForTables, long blueIcon, long blueIconBackground, long greenIcon, long greenIconBackground, long darkGreenIcon, long darkGreenIconBackground, long violetIcon, long violetIconBackground, long purpleIcon, long purpleIconBackground, long darkPurpleIcon, long darkPurpleIconBackground, long turquoiseIcon, long turquoiseIconBackground, long yellowIcon, long yellowIconBackground, long redIcon, long redIconBackground, long greyIcon, long greyIconBackground, long darkBlueIcon, long darkBlueIconBackground) {
        // Parameters and fields share names, so this. is needed to reach the field. Without it the
        // parameter would be assigned to itself, the final field would stay unassigned, and the
        // compiler would reject the constructor.
        this.defaultColor = defaultColor;
        this.backgroundBgForTables = backgroundBgForTables;
        this.textAndIconsPrimaryText = textAndIconsPrimaryText;
        this.textAndIconsSecondaryText = textAndIconsSecondaryText;
        this.textAndIconsCTAButtonText = textAndIconsCTAButtonText;
        this.blueApexBlueMain = blueApexBlueMain;
        this.backgroundPopupBackground = backgroundPopupBackground;
        this.mainGreen = mainGreen;
        this.blueTintedBlueButton = blueTintedBlueButton;
        this.schemesOnSurface = schemesOnSurface;
        this.backgroundBackground = backgroundBackground;
        this.textAndIconsTextRed = textAndIconsTextRed;
        this.yellowMain = yellowMain;
        this.disabledButton = disabledButton;
        this.blueDisabledButton = blueDisabledButton;
        this.textAndIconsSeparators = textAndIconsSeparators;
        this.schemesOnSurfaceVariant = schemesOnSurfaceVariant;
        this.white = white;
        this.black = black;
        this.warningRed = warningRed;
        this.blue = blue;
        this.yellow = yellow;
        this.warningYellow = warningYellow;
        this.mapWaterFill = mapWaterFill;
        this.backgroundHandle = backgroundHandle;
        this.backgroundHandleShimmerEffect = backgroundHandleShimmerEffect;
        this.backgroundHandleShimmerEffectHighlight = backgroundHandleShimmerEffectHighlight;
        this.flagIconBoarder = flagIconBoarder;
        this.backgroundTabBarSelectedBg = backgroundTabBarSelectedBg;
        this.tvBackground = tvBackground;
        this.tvSubtitleText = tvSubtitleText;
        this.backgroundTabbarBackground = backgroundTabbarBackground;
        this.fillsSecondary = fillsSecondary;
        this.lightBackgroundForTables = lightBackgroundForTables;
        this.blueIcon = blueIcon;
        this.blueIconBackground = blueIconBackground;
        this.greenIcon = greenIcon;
        this.greenIconBackground = greenIconBackground;
        this.darkGreenIcon = darkGreenIcon;
        this.darkGreenIconBackground = darkGreenIconBackground;
        this.violetIcon = violetIcon;
        this.violetIconBackground = violetIconBackground;
        this.purpleIcon = purpleIcon;
        this.purpleIconBackground = purpleIconBackground;
        this.darkPurpleIcon = darkPurpleIcon;
        this.darkPurpleIconBackground = darkPurpleIconBackground;
        this.turquoiseIcon = turquoiseIcon;
        this.turquoiseIconBackground = turquoiseIconBackground;
        this.yellowIcon = yellowIcon;
        this.yellowIconBackground = yellowIconBackground;
        this.redIcon = redIcon;
        this.redIconBackground = redIconBackground;
        this.greyIcon = greyIcon;
        this.greyIconBackground = greyIconBackground;
        this.darkBlueIcon = darkBlueIcon;
        this.darkBlueIconBackground = darkBlueIconBackground;
    }

    /**
     * Returns the same value as reading the public field textAndIconsPrimaryText directly. It is
     * the only getter in the class, so the other colors are read through their fields.
     */
    public final long getTextAndIconsPrimaryText() {
        return this.textAndIconsPrimaryText;
    }

    /**
     * Two collections are equal only when every one of the 56 field pairs passes
     * ColorJvm.colorEquals.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: an object is always equal to itself, so no fields are read.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here. Because the class
        // is final, this test accepts only ColorCollection itself, which keeps equals symmetric.
        if (!(other instanceof ColorCollection)) {
            return false;
        }
        // This cast cannot fail, because the instanceof check above has already passed.
        ColorCollection that = (ColorCollection) other;
        // Fields are compared one by one through ColorJvm.colorEquals, and the first mismatch returns false. The
        // order of the checks only changes how early a difference is found, not the result. A
        // field left out here would let two collections that differ only in that field compare
        // equal.
        if (!ColorJvm.colorEquals(this.defaultColor, that.defaultColor)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundBgForTables, that.backgroundBgForTables)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.textAndIconsPrimaryText, that.textAndIconsPrimaryText)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.textAndIconsSecondaryText, that.textAndIconsSecondaryText)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.textAndIconsCTAButtonText, that.textAndIconsCTAButtonText)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.blueApexBlueMain, that.blueApexBlueMain)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundPopupBackground, that.backgroundPopupBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.mainGreen, that.mainGreen)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.blueTintedBlueButton, that.blueTintedBlueButton)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.schemesOnSurface, that.schemesOnSurface)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundBackground, that.backgroundBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.textAndIconsTextRed, that.textAndIconsTextRed)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.yellowMain, that.yellowMain)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.disabledButton, that.disabledButton)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.blueDisabledButton, that.blueDisabledButton)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.textAndIconsSeparators, that.textAndIconsSeparators)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.schemesOnSurfaceVariant, that.schemesOnSurfaceVariant)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.white, that.white)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.black, that.black)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.warningRed, that.warningRed)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.blue, that.blue)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.yellow, that.yellow)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.warningYellow, that.warningYellow)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.mapWaterFill, that.mapWaterFill)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundHandle, that.backgroundHandle)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundHandleShimmerEffect, that.backgroundHandleShimmerEffect)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundHandleShimmerEffectHighlight, that.backgroundHandleShimmerEffectHighlight)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.flagIconBoarder, that.flagIconBoarder)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundTabBarSelectedBg, that.backgroundTabBarSelectedBg)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.tvBackground, that.tvBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.tvSubtitleText, that.tvSubtitleText)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.backgroundTabbarBackground, that.backgroundTabbarBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.fillsSecondary, that.fillsSecondary)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.lightBackgroundForTables, that.lightBackgroundForTables)) {
            return false;
        }
        // From here the icon pairs are checked, each icon color before its background, in the
        // order the fields are declared.
        if (!ColorJvm.colorEquals(this.blueIcon, that.blueIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.blueIconBackground, that.blueIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.greenIcon, that.greenIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.greenIconBackground, that.greenIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.darkGreenIcon, that.darkGreenIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.darkGreenIconBackground, that.darkGreenIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.violetIcon, that.violetIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.violetIconBackground, that.violetIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.purpleIcon, that.purpleIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.purpleIconBackground, that.purpleIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.darkPurpleIcon, that.darkPurpleIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.darkPurpleIconBackground, that.darkPurpleIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.turquoiseIcon, that.turquoiseIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.turquoiseIconBackground, that.turquoiseIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.yellowIcon, that.yellowIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.yellowIconBackground, that.yellowIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.redIcon, that.redIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.redIconBackground, that.redIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.greyIcon, that.greyIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.greyIconBackground, that.greyIconBackground)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.darkBlueIcon, that.darkBlueIcon)) {
            return false;
        }
        if (!ColorJvm.colorEquals(this.darkBlueIconBackground, that.darkBlueIconBackground)) {
            return false;
        }
        // Reached only when all 56 comparisons above have matched.
        return true;
    }

    /**
     * Folds the same fields that equals compares, using the multiplier 31. Any field added to or
     * removed from equals must be changed here too, or equal collections could get different
     * hashes.
     */
    @Override
    public final int hashCode() {
        int unused = 0;
        // The seed is the first field's hash times 31. Long.hashCode XORs the high and low 32-bit
        // halves, so a defaultColor of 5 hashes to 5 and the running hash starts at 155.
        int hash = Long.hashCode(this.defaultColor) * 31;
        // Each HashUtil.hashStep call takes the running hash, the multiplier 31 and the next
        // field. The calls follow the field order used in equals. Reordering them would change the
        // hash values produced.
        hash = HashUtil.hashStep(hash, 31, this.backgroundBgForTables);
        hash = HashUtil.hashStep(hash, 31, this.textAndIconsPrimaryText);
        hash = HashUtil.hashStep(hash, 31, this.textAndIconsSecondaryText);
        hash = HashUtil.hashStep(hash, 31, this.textAndIconsCTAButtonText);
        hash = HashUtil.hashStep(hash, 31, this.blueApexBlueMain);
        hash = HashUtil.hashStep(hash, 31, this.backgroundPopupBackground);
        hash = HashUtil.hashStep(hash, 31, this.mainGreen);
        hash = HashUtil.hashStep(hash, 31, this.blueTintedBlueButton);
        hash = HashUtil.hashStep(hash, 31, this.schemesOnSurface);
        hash = HashUtil.hashStep(hash, 31, this.backgroundBackground);
        hash = HashUtil.hashStep(hash, 31, this.textAndIconsTextRed);
        hash = HashUtil.hashStep(hash, 31, this.yellowMain);
        hash = HashUtil.hashStep(hash, 31, this.disabledButton);
        hash = HashUtil.hashStep(hash, 31, this.blueDisabledButton);
        hash = HashUtil.hashStep(hash, 31, this.textAndIconsSeparators);
        hash = HashUtil.hashStep(hash, 31, this.schemesOnSurfaceVariant);
        hash = HashUtil.hashStep(hash, 31, this.white);
        hash = HashUtil.hashStep(hash, 31, this.black);
        hash = HashUtil.hashStep(hash, 31, this.warningRed);
        hash = HashUtil.hashStep(hash, 31, this.blue);
        hash = HashUtil.hashStep(hash, 31, this.yellow);
        hash = HashUtil.hashStep(hash, 31, this.warningYellow);
        hash = HashUtil.hashStep(hash, 31, this.mapWaterFill);
        // This step is written out inline: the field's Long.hashCode is added to the running hash
        // and the sum is multiplied by 31, with int overflow wrapping silently. For example, a
        // running hash of 155 and a field hashing to 2 give (2 + 155) * 31 = 4867.
        hash = (Long.hashCode(this.backgroundHandle) + hash) * 31;
        hash = HashUtil.hashStep(hash, 31, this.backgroundHandleShimmerEffect);
        hash = HashUtil.hashStep(hash, 31, this.backgroundHandleShimmerEffectHighlight);
        hash = HashUtil.hashStep(hash, 31, this.flagIconBoarder);
        hash = HashUtil.hashStep(hash, 31, this.backgroundTabBarSelectedBg);
        hash = HashUtil.hashStep(hash, 31, this.tvBackground);
        hash = HashUtil.hashStep(hash, 31, this.tvSubtitleText);
        hash = HashUtil.hashStep(hash, 31, this.backgroundTabbarBackground);
        hash = HashUtil.hashStep(hash, 31, this.fillsSecondary);
        hash = HashUtil.hashStep(hash, 31, this.lightBackgroundForTables);
        hash = HashUtil.hashStep(hash, 31, this.blueIcon);
        hash = HashUtil.hashStep(hash, 31, this.blueIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.greenIcon);
        hash = HashUtil.hashStep(hash, 31, this.greenIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.darkGreenIcon);
        hash = HashUtil.hashStep(hash, 31, this.darkGreenIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.violetIcon);
        hash = HashUtil.hashStep(hash, 31, this.violetIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.purpleIcon);
        hash = HashUtil.hashStep(hash, 31, this.purpleIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.darkPurpleIcon);
        hash = HashUtil.hashStep(hash, 31, this.darkPurpleIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.turquoiseIcon);
        hash = HashUtil.hashStep(hash, 31, this.turquoiseIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.yellowIcon);
        hash = HashUtil.hashStep(hash, 31, this.yellowIconBackground);
        // Same inline form as for backgroundHandle, here applied to redIcon.
        hash = (Long.hashCode(this.redIcon) + hash) * 31;
        hash = HashUtil.hashStep(hash, 31, this.redIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.greyIcon);
        hash = HashUtil.hashStep(hash, 31, this.greyIconBackground);
        hash = HashUtil.hashStep(hash, 31, this.darkBlueIcon);
        // The last field is added without a final multiplication, so the result is the running
        // hash plus darkBlueIconBackground's Long.hashCode. For example, 4867 + 3 gives 4870.
        return Long.hashCode(this.darkBlueIconBackground) + hash;
    }

    /**
     * Builds one line of the form ColorCollection(default=..., backgroundBgForTables=..., ...).
     * Note that the first label is default, not defaultColor.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ColorCollection(default=");
        // Each HashUtil.appendColor call receives one field's value together with the label of the
        // field after it. The labels therefore run one step ahead of the values. Moving or
        // dropping a single call would pair later names with the wrong colors.
        HashUtil.appendColor(this.defaultColor, ", backgroundBgForTables=", builder);
        HashUtil.appendColor(this.backgroundBgForTables, ", textAndIconsPrimaryText=", builder);
        HashUtil.appendColor(this.textAndIconsPrimaryText, ", textAndIconsSecondaryText=", builder);
        HashUtil.appendColor(this.textAndIconsSecondaryText, ", textAndIconsCTAButtonText=", builder);
        HashUtil.appendColor(this.textAndIconsCTAButtonText, ", blueApexBlueMain=", builder);
        HashUtil.appendColor(this.blueApexBlueMain, ", backgroundPopupBackground=", builder);
        HashUtil.appendColor(this.backgroundPopupBackground, ", mainGreen=", builder);
        HashUtil.appendColor(this.mainGreen, ", blueTintedBlueButton=", builder);
        HashUtil.appendColor(this.blueTintedBlueButton, ", schemesOnSurface=", builder);
        HashUtil.appendColor(this.schemesOnSurface, ", backgroundBackground=", builder);
        HashUtil.appendColor(this.backgroundBackground, ", textAndIconsTextRed=", builder);
        HashUtil.appendColor(this.textAndIconsTextRed, ", yellowMain=", builder);
        HashUtil.appendColor(this.yellowMain, ", disabledButton=", builder);
        HashUtil.appendColor(this.disabledButton, ", blueDisabledButton=", builder);
        HashUtil.appendColor(this.blueDisabledButton, ", textAndIconsSeparators=", builder);
        HashUtil.appendColor(this.textAndIconsSeparators, ", schemesOnSurfaceVariant=", builder);
        HashUtil.appendColor(this.schemesOnSurfaceVariant, ", white=", builder);
        HashUtil.appendColor(this.white, ", black=", builder);
        HashUtil.appendColor(this.black, ", warningRed=", builder);
        HashUtil.appendColor(this.warningRed, ", blue=", builder);
        HashUtil.appendColor(this.blue, ", yellow=", builder);
        HashUtil.appendColor(this.yellow, ", warningYellow=", builder);
        HashUtil.appendColor(this.warningYellow, ", mapWaterFill=", builder);
        HashUtil.appendColor(this.mapWaterFill, ", backgroundHandle=", builder);
        HashUtil.appendColor(this.backgroundHandle, ", backgroundHandleShimmerEffect=", builder);
        HashUtil.appendColor(this.backgroundHandleShimmerEffect, ", backgroundHandleShimmerEffectHighlight=", builder);
        HashUtil.appendColor(this.backgroundHandleShimmerEffectHighlight, ", flagIconBoarder=", builder);
        HashUtil.appendColor(this.flagIconBoarder, ", backgroundTabBarSelectedBg=", builder);
        HashUtil.appendColor(this.backgroundTabBarSelectedBg, ", tvBackground=", builder);
        HashUtil.appendColor(this.tvBackground, ", tvSubtitleText=", builder);
        HashUtil.appendColor(this.tvSubtitleText, ", backgroundTabbarBackground=", builder);
        HashUtil.appendColor(this.backgroundTabbarBackground, ", fillsSecondary=", builder);
        HashUtil.appendColor(this.fillsSecondary, ", lightBackgroundForTables=", builder);
        HashUtil.appendColor(this.lightBackgroundForTables, ", blueIcon=", builder);
        HashUtil.appendColor(this.blueIcon, ", blueIconBackground=", builder);
        HashUtil.appendColor(this.blueIconBackground, ", greenIcon=", builder);
        HashUtil.appendColor(this.greenIcon, ", greenIconBackground=", builder);
        HashUtil.appendColor(this.greenIconBackground, ", darkGreenIcon=", builder);
        HashUtil.appendColor(this.darkGreenIcon, ", darkGreenIconBackground=", builder);
        HashUtil.appendColor(this.darkGreenIconBackground, ", violetIcon=", builder);
        HashUtil.appendColor(this.violetIcon, ", violetIconBackground=", builder);
        HashUtil.appendColor(this.violetIconBackground, ", purpleIcon=", builder);
        HashUtil.appendColor(this.purpleIcon, ", purpleIconBackground=", builder);
        HashUtil.appendColor(this.purpleIconBackground, ", darkPurpleIcon=", builder);
        HashUtil.appendColor(this.darkPurpleIcon, ", darkPurpleIconBackground=", builder);
        HashUtil.appendColor(this.darkPurpleIconBackground, ", turquoiseIcon=", builder);
        HashUtil.appendColor(this.turquoiseIcon, ", turquoiseIconBackground=", builder);
        HashUtil.appendColor(this.turquoiseIconBackground, ", yellowIcon=", builder);
        HashUtil.appendColor(this.yellowIcon, ", yellowIconBackground=", builder);
        HashUtil.appendColor(this.yellowIconBackground, ", redIcon=", builder);
        HashUtil.appendColor(this.redIcon, ", redIconBackground=", builder);
        HashUtil.appendColor(this.redIconBackground, ", greyIcon=", builder);
        HashUtil.appendColor(this.greyIcon, ", greyIconBackground=", builder);
        HashUtil.appendColor(this.greyIconBackground, ", darkBlueIcon=", builder);
        HashUtil.appendColor(this.darkBlueIcon, ", darkBlueIconBackground=", builder);
        // The last field has no following label, so it is converted with ColorJvm.colorToString and appended just
        // before the closing parenthesis.
        return builder.append(ColorJvm.colorToString(this.darkBlueIconBackground)).append(')').toString();
    }
}
