/*
 * Holds a Digimon's state, apart from its internal name, in one CompoundTag. The inner views
 * Setup, Stats and NPCSetup read that tag afresh on every call, so a value written through
 * getDigimon() is seen at once with no copy to sync. The constructor seeds only Texture and
 * TrueName from the internal name, and every other key stays absent until something writes it.
 */
package mod.cyan.digimobs.entities;

import mod.cyan.digimobs.entities.setup.helpers.Form;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * A Digimon. Apart from its species, all that is known of it lives in its data tag, getDigimon();
 * setup, stats and npcsetup read their values from there.
 */
public class DigimonEntity extends TamableAnimal
{
    private final String internalName;
    /**
     * getDigimon returns this very tag, so writes to it change the entity.
     */
    private final CompoundTag digimon = new CompoundTag();
    public final Setup setup = new Setup();
    public final Stats stats = new Stats();
    public final NPCSetup npcsetup = new NPCSetup();

    public DigimonEntity(EntityType<? extends DigimonEntity> type, Level level, String internalName)
    {
        super(type, level);
        this.internalName = internalName;
        digimon.m_128359_("Texture", internalName);
        // StringUtils.capitalize upper-cases only the first letter, so koromon becomes Koromon,
        // the name label RenderSDDigimonTest expects.
        digimon.m_128359_("TrueName", StringUtils.capitalize(internalName));
    }

    /**
     * The species name used in file paths. Upper-cased, it names a FieldGuide.DigimonTypes constant.
     */
    public String getInternalDigimonName()
    {
        return internalName;
    }

    public CompoundTag getDigimon()
    {
        return digimon;
    }

    /**
     * DigimonModelTest shows that a SpecialTexture is used only while this flag is true.
     */
    public boolean hasSkin()
    {
        return digimon.m_128471_("Skin");
    }

    public boolean isNPC()
    {
        return digimon.m_128471_("NPC");
    }

    public class Setup
    {
        public String getDigimonTexture()
        {
            return digimon.m_128461_("Texture");
        }

        public String getSpecialTexture()
        {
            return digimon.m_128461_("SpecialTexture");
        }

        public String getColor()
        {
            return digimon.m_128461_("Color");
        }

        public String getTrueName()
        {
            return digimon.m_128461_("TrueName");
        }

        public String getScale()
        {
            return digimon.m_128461_("Scale");
        }
    }

    public class Stats
    {
        public int getLevel()
        {
            return digimon.m_128451_("Level");
        }

        /** Null while the tag names no form. */
        public Form.FormTypes getForm()
        {
            // EnumUtils.getEnum matches constant names exactly and returns null otherwise, so a
            // lower-case or unknown form also gives null.
            return EnumUtils.getEnum(Form.FormTypes.class, digimon.m_128461_("Form"));
        }
    }

    public class NPCSetup
    {
        public String getJob()
        {
            return digimon.m_128461_("Job");
        }
    }
}
