/*
 * Builds the settings screen: sound and gradient checkboxes plus a grid of radio-style colour
 * boxes sharing one ButtonGroup, with the box for the stored ambience checked at start. The
 * widgets are created once at construction and re-added to a fresh layout on every resize, after
 * the base class has cleared root. setBackgroundColor applies a colour index to the root tint, or
 * refreshes the gradient when that is on.
 */
package com.melrirex.ultimatesmartludo.screen

import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class SettingsScreen(main: LudoGame, showTopPanel: Boolean) : BaseScreen(main, showTopPanel) {
    private val optionsTable: Table = Table()
    /**
     * Created in the constructor, before show(), so localize depends only on main from the base
     * constructor.
     */
    private var soundBox: CheckBox = CheckBox(localize(StringKey.SOUND), main.assets.skin)
    private var gradientBox: CheckBox = CheckBox(localize(StringKey.GRADIENT), main.assets.skin)
    private lateinit var colorTable: Table
    private lateinit var backgroundLabel: Label

    init {
        soundBox.setChecked(main.prefs.isSoundEnabled)
        soundBox.addListener(ToggleClickListener(main))
        gradientBox.setChecked(main.prefs.isGradient)
        gradientBox.addListener(ToggleStatusClickListener(this, main))
        colorTable = Table()
        backgroundLabel = Label(localize(StringKey.BACKGROUND), main.assets.skin)
        colorTable.add(backgroundLabel).colspan(7).row()
        // A libGDX ButtonGroup allows one checked button by default, so picking a colour unchecks
        // the previous one.
        val group = ButtonGroup<CheckBox>()
        colorTable.background = NinePatchDrawable(main.assets.skin.atlas.createPatch("btn_default_focused"))
        for (color in main.assets.backgroundColors) {
            var index = main.assets.backgroundColors.indexOf(color)
            val box = CheckBox("", main.assets.skin, "default-thin-radio")
            val image = box.image
            image.setColor(color)
            if (index == main.prefs.ambience) box.setChecked(true)
            group.add(box)
            box.addListener(ColorClickListener(color, index, this, main, group))
            val cell = colorTable.add(box).width(65f).height(65f)
            // After the increment, index is the 1-based position. The 7th colour (index 6 becomes
            // 7) ends a row, and the 8th starts the next.
            index++
            // Seven colour choices per row
            if (index % 7 == 0) colorTable.row()
        }
    }

    override fun goBack() {
        main.soundManager.play2(SoundEffect.CLICK)
        main.setScreen(main.playerScreen)
    }

    /**
     * value must be a valid index into backgroundColors. The cast needs root.background to be the
     * SpriteDrawable set in show().
     */
    fun setBackgroundColor(value: Int) {
        if ( main.prefs.isGradient) {
            main.background.updateGradient()
        } else {
            val background: Drawable? = root.background
            val sprite: Sprite = (background as SpriteDrawable).sprite
            sprite.setColor(main.assets.backgroundColors[value])
        }
    }

    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        optionsTable.clear()
        optionsTable.add(soundBox).row()
        optionsTable.add(gradientBox).row()
        optionsTable.add(colorTable).width(480f).row()
        // The options sit below the top panel that super.resize() has just re-added.
        root.add(optionsTable).height(300f)
        root.padBottom(330f)
    }

}
