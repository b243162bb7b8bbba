// Stand-in for the game's entity: a type, an id, a tick count, a position and a name. Nothing rides
// or sneaks in this stand-in.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private static int lastId;

    private final EntityType<?> type;
    private final int id = ++lastId;
    /** tickCount */
    public int f_19797_;
    private double x;
    private double y;
    private double z;
    private Component customName;

    /**
     * The level argument is ignored, whereas the game's entity keeps it.
     */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** getBbWidth */
    public float m_20205_() {
        return type.width;
    }

    /** getBbHeight */
    public float m_20206_() {
        return type.height;
    }

    /** getEyeHeight: the game's default share of the height. */
    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    /** isVehicle */
    public boolean m_20160_() {
        return false;
    }

    /** isDiscrete */
    public boolean m_20163_() {
        return false;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** distanceToSqr */
    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** setCustomName */
    public void m_6593_(Component name) {
        this.customName = name;
    }

    /** getDisplayName: the custom name, else the type's id. */
    public Component m_5446_() {
        // The game falls back to the type's translated name with hover text, not its raw id.
        return customName != null ? customName : Component.m_237113_(type.id);
    }
}
