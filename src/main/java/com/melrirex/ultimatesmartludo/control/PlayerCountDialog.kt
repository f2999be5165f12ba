/*
 * Offers one button per player count, each carrying a StartMultiplayerAction callback that
 * result() runs after the click sound.
 */
package com.melrirex.ultimatesmartludo.control

import com.games.common.dialog.Callback
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class PlayerCountDialog(private val main: LudoGame) : GameDialog(main, main.pHManager.getString(StringKey.NO_OF_PLAYER)) {
    init {
        titleLabel.setAlignment(1)
        buttonTable.defaults().pad(20f)
        var buttonText: String
        // Index i runs from 0 to 2 and the label reads i + 2, so index 0 is "2P" and index 2 is
        // "4P".
        for (i in 0..2) {
            buttonText = "${i + 2}P"
            button(buttonText, StartMultiplayerAction(i, this, main))
        }
        pack()
    }


    override fun result(`object`: Any?) {
        main.soundManager.play2(SoundEffect.CLICK)
        (`object` as Callback).call()
    }

}
