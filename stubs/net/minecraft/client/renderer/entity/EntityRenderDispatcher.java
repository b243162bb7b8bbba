// Stand-in for the game's entity render dispatcher: the camera's distance and orientation.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Quaternionf cameraOrientation = new Quaternionf();

    /** distanceToSqr: from the entity the camera follows. */
    public double m_114471_(Entity entity) {
        // The game measures from the camera position instead.
        return Minecraft.m_91087_().m_91288_().m_20280_(entity);
    }

    /** cameraOrientation */
    public Quaternionf m_253208_() {
        return cameraOrientation;
    }
}
