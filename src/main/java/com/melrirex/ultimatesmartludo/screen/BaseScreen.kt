/*
 * Provides the shared screen scaffold. show() creates a full-size tinted root table on a 480x720
 * extend-viewport stage and routes input to it. resize() clears root and re-adds the optional top
 * panel, and render() draws main.background beneath the stage. Subclasses implement goBack().
 */
package com.melrirex.ultimatesmartludo.screen

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.ScreenAdapter
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable
import com.badlogic.gdx.utils.viewport.ExtendViewport
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.StringKey

abstract class BaseScreen(
    var main: LudoGame,
    private val showTopPanel: Boolean
) : ScreenAdapter() {
   lateinit var stage: Stage
    lateinit var root: Table
    private lateinit var topPanel: Table
    /**
     * Initialized only when showTopPanel is true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backButton: TextButton

    override fun show() {
        root = Table().apply {
            setFillParent(true)
            val sprite = Sprite(main.assets.pixelTexture)
            // With gradient on, the tint is Color.CLEAR. Otherwise the stored ambience must be
            // a valid index into backgroundColors.
            sprite.setColor(if (main.prefs.isGradient) Color.CLEAR else main.assets.backgroundColors[main.prefs.ambience])
            background = SpriteDrawable(sprite)
            defaults().pad(10f)
        }
        stage = Stage(ExtendViewport(480f, 720f), main.assets.spriteBatch).apply {
            addActor(this@BaseScreen.root)
        }
        topPanel = Table()
        if (showTopPanel) {
            backButton = TextButton(localize(StringKey.BACK), main.assets.skin).apply {
                addListener(BackClickListener(this@BaseScreen))
                topPanel.right().add(this).width(120f).height(60f)
            }
        }
        stage.addListener(BoardClickListener(this))
        // Each show() hands input to this screen's new stage, so only the most recently shown
        // screen receives touches.
        Gdx.input.setInputProcessor(stage)
    }

    fun localize(key: StringKey): String {
        return main!!.pHManager.getString(key)
    }

    abstract fun goBack()

    override fun render(delta: Float) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        main.background.render()
        stage.act()
        stage.draw()
    }

    override fun resize(width: Int, height: Int) {
        main.background.resize(width, height)
        stage.viewport.update(width, height, true)
        // clear() drops every child of root, so content added before this call is lost. Subclasses
        // add theirs after calling super.resize().
        root.clear()
        if (showTopPanel) {
            root.add(topPanel).width(480f).row()
        }
    }

    /**
     * Repeats the tint chosen in show() for the current prefs, and also refreshes the gradient
     * when it is on. It requires show() to have run, because root.background must be the
     * SpriteDrawable set there.
     */
    fun refreshBackground() {
        val background = root.background as SpriteDrawable
        val sprite = background.sprite
        sprite.setColor(if (main.prefs.isGradient) Color.CLEAR else main.assets.backgroundColors[main.prefs.ambience])
        if (main.prefs.isGradient) {
            main.background.updateGradient()
        }
    }
}
