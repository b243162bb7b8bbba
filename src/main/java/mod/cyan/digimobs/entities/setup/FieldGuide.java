/*
 * Lists the species, each with the scale its SD model is drawn at.
 */
package mod.cyan.digimobs.entities.setup;

import java.util.Set;

/**
 * The species of Digimon.
 */
public class FieldGuide
{
    public enum DigimonTypes
    {
        /**
         * Outside dot mode the SD scale is multiplied by the size-class factor: Koromon's 0.5 with
         * Huge's 1.25 draws at 0.625.
         */
        AGUMON(0.6F), GABUMON(0.6F), KOROMON(0.5F), BUTTERFLY(0.4F), MOTH(0.4F);

        /** Species that have only an SD model. */
        public static final Set<String> sdonly = Set.of("KOROMON", "MOTH");
        /** Species that have both a full and an SD model. */
        public static final Set<String> allmodeltypes = Set.of("GABUMON");

        private final float sdScale;

        DigimonTypes(float sdScale)
        {
            this.sdScale = sdScale;
        }

        public float getSDScale()
        {
            return sdScale;
        }
    }
}
