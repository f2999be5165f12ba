/*
 * Keeps the game's shared graphics and text resources and one libGDX AssetManager that loads most
 * of them. The constructor creates the sprite batch and the texture from pixel.png at once, and
 * queues the skin, the ludo_pack atlas and the I18N bundle. The caller must drive the AssetManager
 * until it has finished, then call load(). load() copies the three loaded assets into public
 * fields and cuts the atlas into token, panel, per-player and dice region groups, which the
 * getters hand out. dispose() releases the batch, the pixel texture and everything the manager
 * loaded.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;

import com.games.common.Language;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class GameAssets implements Disposable {

    /**
     * These three fields stay null until load() runs, so getLudoPack(), getSkin() and getBundle()
     * return null before then.
     */
    public com.badlogic.gdx.graphics.g2d.TextureAtlas ludoPack;
    public Skin darkSkin;
    public com.badlogic.gdx.utils.I18NBundle bundle;

    private final AssetManager assetManager;

    private com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch;
    private com.badlogic.gdx.graphics.Texture pixelTexture;
    private final com.badlogic.gdx.assets.AssetDescriptor<Skin> darkSkinDescriptor;
    private final com.badlogic.gdx.assets.AssetDescriptor<com.badlogic.gdx.graphics.g2d.TextureAtlas> ludoPackDescriptor ;
    private final com.badlogic.gdx.assets.AssetDescriptor<com.badlogic.gdx.utils.I18NBundle> bundleDescriptor;

    /**
     * The region collections start empty in the constructor and get their content only in load().
     * The token and panel fields are replaced there, while the player and dice lists are appended
     * to.
     */
    private com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> tokenRegions;
    private com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion>  panelRegions;
    private List<com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion>> diceRegions;
    private List<com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion>> playerRegions;
    private  List<? extends com.badlogic.gdx.graphics.Color> colors;

    public GameAssets(LudoGame main) {
        assetManager = new AssetManager();
         spriteBatch =new com.badlogic.gdx.graphics.g2d.SpriteBatch();
         pixelTexture=new com.badlogic.gdx.graphics.Texture("pixel.png");
         darkSkinDescriptor = new com.badlogic.gdx.assets.AssetDescriptor<>("skin/dark-xhdpi/darkxhdpi.json", Skin.class);
         ludoPackDescriptor = new com.badlogic.gdx.assets.AssetDescriptor<>("ludo_pack.atlas", com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
         // The locale comes from indexing Language.values() with the stored language preference,
         // so that preference must be a valid ordinal. For example, getLang() returning 2 selects
         // the third Language constant, and its code becomes the Locale's language.
         bundleDescriptor = new com.badlogic.gdx.assets.AssetDescriptor<>("i18/MyBundle", com.badlogic.gdx.utils.I18NBundle.class,new I18NBundleLoader.I18NBundleParameter(new Locale(Language.values()[main.getPrefs().getLang()].getCode())));
         tokenRegions = new com.badlogic.gdx.utils.Array<>();
         panelRegions =new com.badlogic.gdx.utils.Array<>();
         diceRegions = new ArrayList<>();
         playerRegions = new ArrayList<>();

        // There are fourteen background colours, in a fixed order. Arrays.asList gives a
        // fixed-size list, so callers of getBackgroundColors() cannot add or remove entries.
        colors = Arrays.asList (new com.badlogic.gdx.graphics.Color[]{com.badlogic.gdx.graphics.Color.valueOf("#5B2C6F"),
                com.badlogic.gdx.graphics.Color.valueOf("#394750"), com.badlogic.gdx.graphics.Color.valueOf("#1A5276"),
                com.badlogic.gdx.graphics.Color.FIREBRICK,com.badlogic.gdx.graphics.Color.OLIVE,
                com.badlogic.gdx.graphics.Color.valueOf("#9C640C"), com.badlogic.gdx.graphics.Color.valueOf("#1D8348"),
                com.badlogic.gdx.graphics.Color.valueOf("#21618C"), com.badlogic.gdx.graphics.Color.valueOf("#9A7D0A"),
                com.badlogic.gdx.graphics.Color.valueOf("#797D7F"),com.badlogic.gdx.graphics.Color.valueOf("#979A9A"),
                com.badlogic.gdx.graphics.Color.valueOf("#7B241C"), com.badlogic.gdx.graphics.Color.valueOf("#873600"),
                com.badlogic.gdx.graphics.Color.valueOf("#633974")});
        // Queuing last ensures that all three descriptors are assigned before they are handed to
        // the manager.
        queueAssets();
    }
    /**
     * Only queues the three descriptors. Nothing is actually read until the caller runs
     * assetManager.update() or finishLoading().
     */
    private final void queueAssets(){
        assetManager.load(darkSkinDescriptor);
        assetManager.load(ludoPackDescriptor);
        assetManager.load(bundleDescriptor);
    }
    @Override
    public void dispose(){
        spriteBatch.dispose();
        pixelTexture.dispose();
        // Disposing the manager unloads the skin, the atlas and the bundle, so darkSkin, ludoPack
        // and bundle must not be used after this.
        assetManager.dispose();
    }
    public final AssetManager getAssetManager() {
        return assetManager;
    }

    public final com.badlogic.gdx.graphics.g2d.SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public final List<Color> getBackgroundColors() {
        // The cast is unchecked. The list built in the constructor holds only Color values.
        return (List<Color>) colors;
    }

    public final com.badlogic.gdx.utils.I18NBundle getBundle() {
        return bundle;
    }

    public final Skin getSkin() {
        return darkSkin;
    }

    public final com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> getTokenRegions() {
        return tokenRegions;
    }

    public final List<com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion>> getPlayerRegions() {
        return playerRegions;
    }

    public final List<com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion>> getDiceRegions() {
        return diceRegions;
    }

    public final com.badlogic.gdx.graphics.g2d.TextureAtlas getLudoPack() {
        return this.ludoPack;
    }

    public final com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> getPanelRegions() {
        return panelRegions;
    }

    public final com.badlogic.gdx.graphics.Texture getPixelTexture() {
        return pixelTexture;
    }

    /**
     * Precondition: every queued asset has finished loading, otherwise assetManager.get throws.
     * The player and dice lists are appended to rather than cleared, so each call adds four more
     * entries to each list.
     */
    public final void load() {


        Object loaded = assetManager.get(bundleDescriptor);
        this.bundle = (com.badlogic.gdx.utils.I18NBundle) loaded;
        loaded = assetManager.get(darkSkinDescriptor);

            this.darkSkin = (Skin) loaded;


        Skin skin = this.darkSkin;

        // Linear filtering on the skin's default-font texture smooths glyphs when text is drawn
        // scaled.
        loaded = skin.get("default-font", BitmapFont.class);
        com.badlogic.gdx.graphics.g2d.TextureRegion region = ((BitmapFont) loaded).getRegion();
        com.badlogic.gdx.graphics.GLTexture fontTexture = region.getTexture();
        com.badlogic.gdx.graphics.Texture.TextureFilter linear = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
        fontTexture.setFilter(linear, linear);
        loaded = assetManager.get(ludoPackDescriptor);
        this.ludoPack =(com.badlogic.gdx.graphics.g2d.TextureAtlas) loaded;

        com.badlogic.gdx.graphics.g2d.TextureAtlas pack = this.ludoPack;

        // findRegions returns every atlas region named "token", ordered by region index. The
        // result is empty if there are none.
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> regions = pack.findRegions("token");
        this.tokenRegions =regions;
        pack =this.ludoPack;

        regions = pack.findRegions("panel");
        this.panelRegions = regions;
        // This key order fixes the player indices: playerRegions.get(0) holds the "r" regions, and
        // then 1 is "g", 2 is "y" and 3 is "b".
        Iterable<String> playerKeys = Arrays.asList(new String[]{"r", "g", "y", "b"});

        for(String key : playerKeys) {
            List<com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion>> players = this.playerRegions;
            com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = this.ludoPack;

            regions = atlas.findRegions(key);
            players.add(regions);
        }

        int diceIndex = 0;

        // Dice regions "dice" with indices 0 to 3 must exist, because findRegion returns null for
        // a missing index and split would then fail. Traced example: a region 360 wide and 60 high
        // yields six 60x60 faces, and any further rows are dropped.
        for(int diceCount = 4; diceIndex < diceCount; ++diceIndex) {
            com.badlogic.gdx.graphics.g2d.TextureAtlas atlas =this.ludoPack;

            // first row of 60x60 faces cut from each dice region
            com.badlogic.gdx.graphics.g2d.TextureRegion[] diceFaces = atlas.findRegion("dice", diceIndex).split(60, 60)[0];

            (this.diceRegions).add(new com.badlogic.gdx.utils.Array<>(diceFaces));
        }

    }
}
