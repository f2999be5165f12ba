/*
 * Builds a yes/no confirmation dialog. The Yes button and the Enter key both carry true, and the
 * result handler calls main.exit() only for true.
 */
package com.melrirex.ultimatesmartludo.control

import com.badlogic.gdx.Input
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class ExitDialog(private val main: LudoGame) : GameDialog(main, "") {
    init {
        titleLabel.setText(translate(StringKey.WANT_TO_EXIT))
        titleLabel.setAlignment(1)
        buttonTable.defaults().pad(20f, 20f, 20f, 20f)

        val defaultCell = contentTable.defaults()
        defaultCell.padLeft(15f)
        defaultCell.padRight(15f)
        defaultCell.padTop(20f)

        var yesButton = TextButton(translate(StringKey.YES), getSkin())
        val yesCell =buttonTable.add(yesButton)
        yesCell.width(160f)
        yesCell.height(70f)
        // In libGDX, Align value 8 means left, so Yes sits at the left of its cell.
        yesCell.align(8)
        setObject(yesButton, true)

        var noButton = TextButton(translate(StringKey.NO), getSkin())
        val noCell = buttonTable.add(noButton)
        noCell.width(160f)
        noCell.height(70f)
        setObject(noButton, false)

        // Key code 66 (Enter) confirms the exit
        key(Input.Keys.ENTER, true)
        pack()
    }

    /**
     * Every choice plays the click sound. The cast relies on the Boolean objects registered above,
     * so false does nothing more here.
     */
    override fun result(`object`: Any?) {
        main.soundManager.play2(SoundEffect.CLICK)
        if (`object` as Boolean){
            main.exit()
        }

    }

}
