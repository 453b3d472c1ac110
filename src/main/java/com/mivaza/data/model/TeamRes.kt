/*
 * Describes each national team as a news category string plus seven Android resource ids. A sealed
 * base declares the eight properties, and six data subclasses, one per team, redeclare them and
 * forward them to it. Callers read the values through TeamRes and can branch on the subclass with
 * an exhaustive when.
 */
package com.mivaza.data.model

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each Int carries its resource-kind annotation so lint flags a wrong kind, such as a drawable id
 * given as colourRes; newsCategory is the one plain value. Being sealed, a when over TeamRes that
 * covers all six subclasses needs no else branch.
 */
sealed class TeamRes(
    open val newsCategory: String,
    @StringRes open val nameRes: Int,
    @StringRes open val abbreviationRes: Int,
    @DrawableRes open val logoRes: Int,
    @ColorRes open val colourRes: Int,
    @DrawableRes open val playerBgRes: Int,
    @ArrayRes open val linkRes: Int,
    @DimenRes open val unionRes: Int
) {

    /**
     * As a data class, equals, hashCode and copy use all eight values, and an England never equals
     * another subclass even with identical values.
     */
    data class England(
        override val newsCategory: String,
        @StringRes override val nameRes: Int,
        @StringRes override val abbreviationRes: Int,
        @DrawableRes override val logoRes: Int,
        @ColorRes override val colourRes: Int,
        @DrawableRes override val playerBgRes: Int,
        @ArrayRes override val linkRes: Int,
        @DimenRes override val unionRes: Int
    ) : TeamRes(newsCategory, nameRes, abbreviationRes, logoRes, colourRes, playerBgRes, linkRes, unionRes)

    /**
     * Adding a team means another subclass like this one, plus a new branch in every exhaustive
     * when over TeamRes.
     */
    data class Scotland(
        override val newsCategory: String,
        @StringRes override val nameRes: Int,
        @StringRes override val abbreviationRes: Int,
        @DrawableRes override val logoRes: Int,
        @ColorRes override val colourRes: Int,
        @DrawableRes override val playerBgRes: Int,
        @ArrayRes override val linkRes: Int,
        @DimenRes override val unionRes: Int
    ) : TeamRes(newsCategory, nameRes, abbreviationRes, logoRes, colourRes, playerBgRes, linkRes, unionRes)

    /**
     * The argument order in the base call must match the constructor, since seven arguments are
     * Int and a swap still compiles.
     */
    data class Wales(
        override val newsCategory: String,
        @StringRes override val nameRes: Int,
        @StringRes override val abbreviationRes: Int,
        @DrawableRes override val logoRes: Int,
        @ColorRes override val colourRes: Int,
        @DrawableRes override val playerBgRes: Int,
        @ArrayRes override val linkRes: Int,
        @DimenRes override val unionRes: Int
    ) : TeamRes(newsCategory, nameRes, abbreviationRes, logoRes, colourRes, playerBgRes, linkRes, unionRes)

    data class Ireland(
        override val newsCategory: String,
        @StringRes override val nameRes: Int,
        @StringRes override val abbreviationRes: Int,
        @DrawableRes override val logoRes: Int,
        @ColorRes override val colourRes: Int,
        @DrawableRes override val playerBgRes: Int,
        @ArrayRes override val linkRes: Int,
        @DimenRes override val unionRes: Int
    ) : TeamRes(newsCategory, nameRes, abbreviationRes, logoRes, colourRes, playerBgRes, linkRes, unionRes)

    data class Italy(
        override val newsCategory: String,
        @StringRes override val nameRes: Int,
        @StringRes override val abbreviationRes: Int,
        @DrawableRes override val logoRes: Int,
        @ColorRes override val colourRes: Int,
        @DrawableRes override val playerBgRes: Int,
        @ArrayRes override val linkRes: Int,
        @DimenRes override val unionRes: Int
    ) : TeamRes(newsCategory, nameRes, abbreviationRes, logoRes, colourRes, playerBgRes, linkRes, unionRes)

    /**
     * copy() on a France returns a France, so changing one resource id keeps the team's subclass.
     */
    data class France(
        override val newsCategory: String,
        @StringRes override val nameRes: Int,
        @StringRes override val abbreviationRes: Int,
        @DrawableRes override val logoRes: Int,
        @ColorRes override val colourRes: Int,
        @DrawableRes override val playerBgRes: Int,
        @ArrayRes override val linkRes: Int,
        @DimenRes override val unionRes: Int
    ) : TeamRes(newsCategory, nameRes, abbreviationRes, logoRes, colourRes, playerBgRes, linkRes, unionRes)
}
