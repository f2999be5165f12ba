/*
 * Lays out a quit prompt with YES, NO and RATE in one row and a wide RESTART button below. Each
 * button is bound to a Callback that result() runs after a click sound.
 */
package com.melrirex.ultimatesmartludo.control

import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.games.common.dialog.Callback
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class QuitDialog(private val main: LudoGame) : GameDialog(main, "") {

    init {
        titleLabel.setText(" " + translate(StringKey.WANT_TO_QUIT_THIS_GAME) + " ")
        titleLabel.setAlignment(1)
        contentTable.defaults().pad(20f, 50f, 20f, 50f)

        var yesButton = TextButton(translate(StringKey.YES), getSkin())
        val yesCell = buttonTable.add(yesButton)
        yesCell.width(120f)
        yesCell.height(70f)
        yesCell.padTop(15f)
        // YES carries NewGameAction. The yesButton variable is then reused for NO, RATE and
        // RESTART, and each is bound to its own action right after its cell is added.
        setObject(yesButton, NewGameAction(main))

        yesButton = TextButton(translate(StringKey.NO), getSkin())
        val noCell = buttonTable.add(yesButton)
        noCell.width(120f)
        noCell.height(70f)
        noCell.padTop(15f)
        setObject(yesButton, DismissAction(this))

        yesButton = TextButton(translate(StringKey.RATE), getSkin())
        val rateCell = buttonTable.add(yesButton)
        rateCell.width(120f)
        rateCell.height(70f)
        // row() ends the three-button row, so RESTART starts a new row where colspan(3) lets it
        // span all three columns.
        rateCell.padTop(15f).row()
        setObject(yesButton, CancelAction(this, main))

        yesButton = TextButton(translate(StringKey.RESTART), getSkin())
        val restartCell =buttonTable.add(yesButton)
        restartCell.colspan(3)
        restartCell.width(220f)
        restartCell.height(70f)
        restartCell.padTop(15f)
        restartCell.padBottom(20f)
        setObject(yesButton, ContinueAction(main))
        pack()
    }

    /**
     * Every registered object is a Callback, so the cast holds for each button.
     */
    override fun result(`object`: Any?) {
        main.soundManager.play2(SoundEffect.CLICK)
        (`object` as Callback).call()

    }
}
