package com.melrirex.ultimatesmartludo.control

import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.games.common.dialog.Callback
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class QuitDialog(main: LudoGame) : GameDialog(main) {

    init {
        titleLabel.a(" " + translate(StringKey.WANT_TO_QUIT_THIS_GAME) + " ")
        titleLabel.setAlignment(1)
        e().defaults().a(20f, 50f, 20f, 50f)

        // One variable is reused for all four buttons, so each must be registered right after it
        // is created and added, before the next reassignment.
        var yesButton = TextButton(translate(StringKey.YES), getSkin())
        val yesCell = d().add(yesButton)
        yesCell.j(120f)
        yesCell.a(70f)
        yesCell.g(15f)
        // Every button here carries a Callback as its result object, which result() casts and
        // calls.
        a(yesButton, NewGameAction(main))

        yesButton = TextButton(translate(StringKey.NO), getSkin())
        val noCell = d().add(yesButton)
        noCell.j(120f)
        noCell.a(70f)
        noCell.g(15f)
        a(yesButton, DismissAction(this))

        yesButton = TextButton(translate(StringKey.RATE), getSkin())
        val rateCell = d().add(yesButton)
        rateCell.j(120f)
        rateCell.a(70f)
        rateCell.g(15f).g()
        a(yesButton, CancelAction(this, main))

        yesButton = TextButton(translate(StringKey.RESTART), getSkin())
        val restartCell =d().add(yesButton)
        restartCell.b(3)
        restartCell.j(220f)
        restartCell.a(70f)
        restartCell.g(15f)
        restartCell.d(20f)
        a(yesButton, ContinueAction(main))
        pack()
    }

    /**
     * Any result object that is not a Callback throws ClassCastException at the cast.
     */
    override fun result(`object`: Any?) {
        main.soundManager.play2(SoundEffect.CLICK)
        (`object` as Callback).call()

    }
}
