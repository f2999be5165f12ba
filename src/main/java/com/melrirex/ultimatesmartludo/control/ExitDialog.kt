package com.melrirex.ultimatesmartludo.control

import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class ExitDialog(main: LudoGame) : GameDialog(main) {
    init {
        titleLabel.a(translate(StringKey.WANT_TO_EXIT))
        titleLabel.setAlignment(1)
        d().defaults().a(20f, 20f, 20f, 20f)

        val defaultCell = e().defaults()
        defaultCell.e(15f)
        defaultCell.f(15f)
        defaultCell.g(20f)

        var yesButton = TextButton(translate(StringKey.YES), getSkin())
        val yesCell =d().add(yesButton)
        yesCell.j(160f)
        yesCell.a(70f)
        yesCell.a(8)
        // YES yields true, which exits. NO yields false, which only plays the click.
        a(yesButton, true)

        var noButton = TextButton(translate(StringKey.NO), getSkin())
        val noCell = d().add(noButton)
        noCell.j(160f)
        noCell.a(70f)
        a(noButton, false)

        // Key code 66 (Enter) confirms the exit
        a(66, true)
        pack()
    }

    override fun result(`object`: Any?) {
        main.soundManager.play2(SoundEffect.CLICK)
        // A false result plays the click and leaves the game running.
        if (`object` as Boolean){
            main.exit()
        }

    }

}
