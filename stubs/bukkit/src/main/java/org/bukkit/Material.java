// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** The materials that the plug-ins and their configs name, with the legacy numeric ids. */
public enum Material {
    AIR(0),
    DIRT(3),
    WOOD(5),
    BEDROCK(7),
    WATER(8),
    LAVA(10),
    SAND(12),
    SPONGE(19),
    GLASS(20),
    PISTON_BASE(33),
    GOLD_BLOCK(41),
    TNT(46),
    BOOKSHELF(47),
    FIRE(51),
    MOB_SPAWNER(52),
    CHEST(54),
    DIAMOND_BLOCK(57),
    WORKBENCH(58),
    FURNACE(61),
    ICE(79),
    CACTUS(81),
    JUKEBOX(84),
    FENCE(85),
    PUMPKIN(86),
    GLOWSTONE(89),
    JACK_O_LANTERN(91),
    STAINED_GLASS(95),
    TRAP_DOOR(96),
    THIN_GLASS(102),
    MELON_BLOCK(103),
    ENDER_STONE(121),
    REDSTONE_LAMP_OFF(123),
    ENDER_CHEST(130),
    BEACON(138),
    ANVIL(145),
    REDSTONE_BLOCK(152),
    HOPPER(154),
    DROPPER(158),
    CARPET(171),
    PACKED_ICE(174),
    DIAMOND(264),
    LEATHER_HELMET(298),
    CHAINMAIL_HELMET(302),
    IRON_HELMET(306),
    DIAMOND_HELMET(310),
    GOLD_HELMET(314),
    COMPASS(345);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }
}
