/*
 * Builds and runs the game board screen. On show it sets up a 480×480 group holding the
 * background, each player panel with its tiles, the 52 track cells and the back button. It also
 * writes GameState: tile size, dice index, player count, and the cells and pieces lists. Player
 * slots are chosen from a fixed table keyed by player count. createTokens then attaches a dice
 * panel to each player and marks index 0 active. goBack opens a quit dialog, and resize re-adds
 * the group and re-shows any open dialog.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;
import com.melrirex.ultimatesmartludo.board.BoardLayout;
import com.melrirex.ultimatesmartludo.board.Cell;
import com.melrirex.ultimatesmartludo.board.PlayerDicePanel;
import com.melrirex.ultimatesmartludo.board.PlayerPanel;
import com.melrirex.ultimatesmartludo.control.GameOverDialog;
import com.melrirex.ultimatesmartludo.control.QuitDialog;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class GameScreen extends BaseScreen {
    private Group group;
    /**
     * One Vector2 shared through getScratchVector, so callers can reuse it instead of allocating
     * per call.
     */
    private Vector2 scratchVector = new Vector2();
    // Dice panel offsets, indexed by player slot
    private List<? extends Vector2> startPositions = Arrays.asList(new Vector2[]{new Vector2(105.0f, 200.0f), new Vector2(0.0f, 200.0f), new Vector2(0.0f, -75.0f), new Vector2(105.0f, -75.0f)});
    /**
     * Created in show; goBack and resize dereference both dialogs, so they assume show has already
     * run.
     */
    private QuitDialog confirmationDialog;
    public GameOverDialog resultDialog;

    public GameScreen(LudoGame main, boolean showTopPanel) {
        super(main, showTopPanel);
    }

    public static final Group getGroup(GameScreen screen) {
        return screen.group;
    }

    /**
     * After the loop it reads GameState.getPieces() at index 0, and at index 1 in vs-computer
     * mode, so the list must hold an entry for each created dice panel by then. The first panel
     * gets a forever pulse, scaling by 0.1 up and back every 0.2 seconds, and is set active.
     */
    private final void createTokens() {
        GameState.getPieces().clear();
        for (PlayerPanel player : GameState.getPlayers()) {
            PlayerDicePanel dicePanel = new PlayerDicePanel(player.getPlayerType(), getMain());
            // startPositions has four entries indexed by slot ordinal, so this works only for
            // ordinals 0 to 3.
            dicePanel.setPosition(startPositions.get(dicePanel.getPlayerType().ordinal()).x, startPositions.get(dicePanel.getPlayerType().ordinal()).y);
            player.addActor(dicePanel);
        }
        // In vs-computer mode only index 1 is renamed, to "COM"; other labels keep whatever text
        // PlayerDicePanel gave them.
        if (GameState.getGameMode() == GameMode.VS_COMPUTER) {
            ((PlayerDicePanel) GameState.getPieces().get(1)).getNameLabel().setText("COM");
        } else {
            int count = 0;
            for (PlayerDicePanel pieces : GameState.getPieces()) {
                Label nameLabel = pieces.getNameLabel();
                // Labels run P1, P2, … in pieces-list order, not slot order.
                int i = count + 1;
                nameLabel.setText("P" + i);
                count = i;
            }
        }
        // The first player's dice keeps pulsing
        ((PlayerDicePanel) GameState.getPieces().get(0)).getDiceImage().addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f, 0.1f), Actions.scaleBy(-0.1f, -0.1f, 0.1f))));
        ((PlayerDicePanel) GameState.getPieces().get(0)).setActive(true);
    }

    // Track cells, added in path order
    private final void createTiles() {
        // Rebuilds the 52-cell track clockwise in twelve runs (6,6,1 repeated four times). Each
        // cell's name is its list index, because size() is read before add.
        GameState.getCells().clear();
        for (int i = 0; i < 6; i++) {
            Cell cell = new Cell();
            // Alignment 1 centres each cell on its point; with tileSize 31, column 9 gives x=271
            // and row 15 gives y=457, so this run descends column 9 through rows 15 to 10.
            cell.setPosition((((float) GameState.getTileSize()) * 9.0f) - 8.0f, (((float) GameState.getTileSize()) * ((float) (15 - i))) - 8.0f, 1);
            cell.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell);
            group.addActor(cell);
        }
        for (int i = 0; i < 6; i++) {
            Cell cell2 = new Cell();
            // Row 9, columns 10 to 15.
            cell2.setPosition((((float) GameState.getTileSize()) * ((float) (10 + i))) - 8.0f, (((float) GameState.getTileSize()) * 9.0f) - 8.0f, 1);
            cell2.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell2);
            group.addActor(cell2);
        }
        int i2 = 0;
        while (i2 < 1) {
            Cell cell3 = new Cell();
            // Single corner cell at column 15, row 8.
            cell3.setPosition((((float) GameState.getTileSize()) * 15.0f) - 8.0f, (((float) GameState.getTileSize()) * ((float) (8 - i2))) - 8.0f, 1);
            cell3.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell3);
            group.addActor(cell3);
            i2++;
        }
        for (int i = 0; i < 6; i++) {
            Cell cell4 = new Cell();
            // Row 7, columns 15 back to 10.
            cell4.setPosition((((float) GameState.getTileSize()) * ((float) (15 - i))) - 8.0f, (((float) GameState.getTileSize()) * 7.0f) - 8.0f, 1);
            cell4.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell4);
            group.addActor(cell4);
        }
        for (int i = 0; i < 6; i++) {
            Cell cell5 = new Cell();
            // Column 9, rows 6 down to 1.
            cell5.setPosition((((float) GameState.getTileSize()) * 9.0f) - 8.0f, (((float) GameState.getTileSize()) * ((float) (6 - i))) - 8.0f, 1);
            cell5.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell5);
            group.addActor(cell5);
        }
        int i3 = 0;
        while (i3 < 1) {
            Cell cell6 = new Cell();
            // Single cell at column 8, row 1.
            cell6.setPosition((((float) GameState.getTileSize()) * 8.0f) - 8.0f, (((float) GameState.getTileSize()) * 1.0f) - 8.0f, 1);
            cell6.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell6);
            group.addActor(cell6);
            i3++;
        }
        int i4 = 0;
        while (true) {
            if (i4 >= 6) {
                break;
            }
            Cell cell7 = new Cell();
            // Column 7, rows 1 up to 6.
            cell7.setPosition((((float) GameState.getTileSize()) * 7.0f) - 8.0f, (((float) GameState.getTileSize()) * ((float) (i4 + 1))) - 8.0f, 1);
            cell7.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell7);
            group.addActor(cell7);
            i4++;
        }
        for (int i = 0; i < 6; i++) {
            Cell cell8 = new Cell();
            // Row 7, columns 6 down to 1.
            cell8.setPosition((((float) GameState.getTileSize()) * ((float) (6 - i))) - 8.0f, (((float) GameState.getTileSize()) * 7.0f) - 8.0f, 1);
            cell8.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell8);
            group.addActor(cell8);
        }
        int i5 = 0;
        while (i5 < 1) {
            Cell cell9 = new Cell();
            // Single cell at column 1, row 8.
            cell9.setPosition((((float) GameState.getTileSize()) * 1.0f) - 8.0f, (((float) GameState.getTileSize()) * ((float) (i5 + 8))) - 8.0f, 1);
            cell9.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell9);
            group.addActor(cell9);
            i5++;
        }
        for (int i6 = 0; i6 < 6; i6++) {
            Cell cell10 = new Cell();
            // Row 9, columns 1 to 6.
            cell10.setPosition((((float) GameState.getTileSize()) * ((float) (i6 + 1))) - 8.0f, (((float) GameState.getTileSize()) * 9.0f) - 8.0f, 1);
            cell10.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell10);
            group.addActor(cell10);
        }
        for (int i = 0; i < 6; i++) {
            Cell cell11 = new Cell();
            // Column 7, rows 10 to 15.
            cell11.setPosition((((float) GameState.getTileSize()) * 7.0f) - 8.0f, (((float) GameState.getTileSize()) * ((float) (10 + i))) - 8.0f, 1);
            cell11.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell11);
            group.addActor(cell11);
        }
        for (int i = 0; i < 1; i++) {
            Cell cell12 = new Cell();
            // Final cell, index 51, at column 8 row 15, sitting between the last run and cell 0 at
            // column 9.
            cell12.setPosition((((float) GameState.getTileSize()) * 8.0f) - 8.0f, (((float) GameState.getTileSize()) * 15.0f) - 8.0f, 1);
            cell12.setName(String.valueOf(GameState.getCells().size()));
            GameState.getCells().add(cell12);
            group.addActor(cell12);
        }
    }

    @Override
    public void show() {
        super.show();
        // Set before createTiles, which reads it for every cell position.
        GameState.setTileSize(31.0f);
        // Index 0 is the player whose panel createTokens marks active.
        GameState.setDiceValue(0);
        Group group2 = new Group();
        group2.setSize(480.0f, 480.0f);
        this.group = group2;
        getRoot().add(group2);
        Actor background = new Image(getMain().getAssets().getLudoPack().findRegion("ludo"));
        background.setSize(480.0f, 480.0f);
        group.addActor(background);
        getStage().addListener(new BoardTouchListener(this));
        GameState.getPlayers().clear();
        if (GameState.getGameMode() == GameMode.VS_COMPUTER) {
            GameState.setPlayerCount(2);
        }
        // Player slots used for two, three and four players
        List<List<Integer>> layouts = Arrays.asList(Arrays.asList(2, 0), Arrays.asList(2, 1, 0), Arrays.asList(2, 1, 0, 3));
        int playerCount = GameState.getPlayerCount();
        for (int i = 0; i < playerCount; i++) {
            PlayerPanel playerPanel = BoardLayout.createPlayer(getMain(), PlayerSlot.values()[layouts.get(GameState.getPlayerCount() - 2).get(i).intValue()]);
            // Tiles go into the group before their panel so the panel draws above them.
            for (Cell actor : playerPanel.getTiles()) {
                group.addActor(actor);
            }
            group.addActor(playerPanel);
        }
        // Runs after the player loop because createTokens iterates GameState.getPlayers().
        createTiles();
        createTokens();
        this.resultDialog = new GameOverDialog(getMain());
        this.confirmationDialog = new QuitDialog(getMain());
        // Added last, so it draws above the board.
        group.addActor(getBackButton());
        getBackButton().setSize(120.0f, 60.0f);
        if (GameState.getPlayerCount() == 2) {
            getBackButton().setPosition(60.0f, 511.19998f, 1);
        } else {
            getBackButton().setPosition(240.0f, 514.8f, 1);
        }
        getMain().getPlatformServices().setConsentFlags(false, true);
        getMain().getPlatformServices().logGameStart(GameState.getGameMode(), GameState.getPlayerCount());
    }

    @Override
    public void goBack() {
        // Mask 2: the second argument takes its default value
        SoundManager.play2(getMain().getSoundManager(), SoundEffect.CLICK, false, 2, null);
        // The hasParent check keeps repeated back presses from showing the dialog twice.
        if (!confirmationDialog.hasParent()) {
            confirmationDialog.show(getStage());
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        Table table = getRoot();
        // The group is added back to the root table on each resize, followed by a row break.
        table.add(group).row();
        getRoot().padBottom(150.0f);
        // Dialogs already on the stage are shown again after the resize.
        if (resultDialog.hasParent()) {
            resultDialog.show(getStage());
        }
        if (confirmationDialog.hasParent()) {
            confirmationDialog.show(getStage());
        }
    }

    public final void removePlayer(PlayerSlot type) {
        PlayerPanel player = null;
        Iterator<PlayerPanel> it = GameState.getPlayers().iterator();
        while (it.hasNext()) {
            PlayerPanel next = it.next();
            // Takes the first panel whose slot matches.
            if (next.getPlayerType() == type) {
                player = next;
                break;
            }
        }
        // If no panel matched, player is null and the list contains no null, so nothing happens.
        if (GameState.getPlayers().contains(player)) {
            // Detaches the panel from its parent actor; its entry stays in GameState.getPlayers().
            player.remove();
        }
    }

    public final GameOverDialog getResultDialog() {
        return this.resultDialog;
    }

    public final Vector2 getScratchVector() {
        return this.scratchVector;
    }
}
