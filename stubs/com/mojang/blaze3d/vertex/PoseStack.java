// Stand-in for the game's pose stack: a stack of JOML matrices, with the members the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    /** Push: a copy of the current pose goes on top. */
    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(m_85850_().pose)));
    }

    /** Pop. */
    public void m_85849_() {
        poses.pop();
    }

    /** Translate. */
    public void m_85837_(double x, double y, double z) {
        m_85850_().pose.translate((float) x, (float) y, (float) z);
    }

    /** Scale. */
    public void m_85841_(float x, float y, float z) {
        m_85850_().pose.scale(x, y, z);
    }

    /** Rotate. */
    public void m_252781_(Quaternionf rotation) {
        m_85850_().pose.rotate(rotation);
    }

    /** The current pose. */
    public Pose m_85850_() {
        return poses.peek();
    }

    /**
     * Holds only the pose matrix; the game's Pose also carries a normal matrix, which this stub
     * neither keeps nor rotates.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        /** The pose matrix. */
        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
