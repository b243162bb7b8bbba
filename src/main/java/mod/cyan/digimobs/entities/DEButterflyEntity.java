/*
 * Adds no behaviour to DigimonEntity. Digimobs builds this class only for the BUTTERFLY and MOTH
 * species, so instanceof tells those two apart.
 */
package mod.cyan.digimobs.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The butterfly Digimon. Its colour, setup.getColor(), is part of its texture's name.
 */
public class DEButterflyEntity extends DigimonEntity
{
    public DEButterflyEntity(EntityType<? extends DigimonEntity> type, Level level, String internalName)
    {
        super(type, level, internalName);
    }
}
