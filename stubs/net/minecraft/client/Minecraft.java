// Stand-in for the game's client: its one instance, its options and the entity the camera follows.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    /** options */
    public final Options f_91066_ = new Options();
    /**
     * Public and set directly here; the game sets it through setCameraEntity.
     */
    public Entity cameraEntity;

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** renderNames: names show unless the interface is hidden. */
    public static boolean m_91404_() {
        return !instance.f_91066_.f_92062_;
    }

    /** getCameraEntity */
    public Entity m_91288_() {
        return cameraEntity;
    }
}
