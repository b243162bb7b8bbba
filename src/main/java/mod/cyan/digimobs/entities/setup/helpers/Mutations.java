/*
 * Gives each mutation colour its red, green and blue components on a 0 to 255 scale.
 */
package mod.cyan.digimobs.entities.setup.helpers;

public class Mutations
{
    /**
     * Mutation colours. The rainbow cycle blends the hues and leaves out the last two.
     */
    public enum MutationTypes
    {
        /**
         * Order matters here. The rainbow cycle steps through the constants in declaration order
         * and stops before BLACK, using values().length minus two hues.
         */
        RED(255, 0, 0), ORANGE(255, 128, 0), YELLOW(255, 255, 0), GREEN(0, 255, 0), BLUE(0, 0, 255),
        PURPLE(128, 0, 255), BLACK(64, 64, 64), RAINBOW(255, 255, 255);

        private final int red;
        private final int green;
        private final int blue;

        MutationTypes(int red, int green, int blue)
        {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public int getRed()
        {
            return red;
        }

        public int getGreen()
        {
            return green;
        }

        public int getBlue()
        {
            return blue;
        }
    }
}
