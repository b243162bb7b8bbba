/*
 * Draws a Digimon entity with a GeckoLib model, puts up to five text labels above it, tints it by
 * its mutation colour and scales it by form or size. m_7392_ sets f_114477_ from the entity's
 * width, calls the label helpers, then hands off to the base renderer. getRenderType,
 * getRenderColor and preRender are overrides of GeoEntityRenderer that pick the texture layer, the
 * tint and the scale. Every label helper follows one pattern: check a distance limit, set up
 * matrixStackIn, draw the string in one or two passes, then close with m_85849_. The helpers
 * differ only in their x offset, their row below m_20206_() and their distance limit.
 */
package mod.cyan.digimobs.client.renders;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import mod.cyan.digimobs.client.models.DigimonSDModel;
import mod.cyan.digimobs.config.DigimobsConfig;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide;
import mod.cyan.digimobs.entities.setup.helpers.Form;
import mod.cyan.digimobs.entities.setup.helpers.Mutations;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.resources.ResourceLocation;

import org.apache.commons.lang3.EnumUtils;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * One renderer holds one DigimonSDModel. All per-entity values are read from the entity on each
 * call, apart from f_114477_, which m_7392_ rewrites every time.
 */
public class RenderSDDigimon extends GeoEntityRenderer<DigimonEntity> {
    
    /**
     * 0.4F is only the starting value; every m_7392_ call overwrites this field.
     */
    public RenderSDDigimon(EntityRendererProvider.Context context) {
        super(context, new DigimonSDModel());
        this.f_114477_ = 0.4F;
    }

    @Override
    public void m_7392_(DigimonEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        final Minecraft minecraft = Minecraft.m_91087_();
        // Half of m_20205_(): a width of 1.2 gives 0.6. It is reset on every call, so it follows
        // whichever entity is passed in.
        this.f_114477_ = entityIn.m_20205_()/2;
        // The name, level, PVP and owner labels all depend on this one condition. If any part of
        // it fails, none of those four is drawn.
        if (Minecraft.m_91404_() && entityIn != minecraft.m_91288_() && !entityIn.m_20160_()) {
            // NPC names get the §a formatting prefix. Other names are the plain I18n lookup of
            // getTrueName().
            final String nameRight = entityIn.isNPC() ? "§a"+I18n.m_118938_(entityIn.setup.getTrueName()) : I18n.m_118938_(entityIn.setup.getTrueName());
            
            
            this.renderDigimonName(entityIn, nameRight, matrixStackIn, bufferIn, packedLightIn);

            // A level of 12 gives "lvl 12", or "§alvl 12" for an NPC.
            final String lvl = entityIn.isNPC() ? "§a"+"lvl " : "lvl ";
            this.renderLevel(entityIn, lvl+entityIn.stats.getLevel(), matrixStackIn, bufferIn, packedLightIn);
            // The PVP label appears only when the "pvp" flag read from getDigimon() is set.
            if(entityIn.getDigimon().m_128471_("pvp")) this.renderPVP(entityIn,  "§CPVP: ON", matrixStackIn, bufferIn, packedLightIn);

            if(entityIn.m_21824_()){
                // A m_21824_() entity can still have a null m_269323_(). The label then reads
                // "Owner: Offline" instead of a name.
                if(entityIn.m_269323_() != null){
                    this.renderOwner(entityIn, "Owner: " + entityIn.m_269323_().m_5446_().getString(), matrixStackIn, bufferIn, packedLightIn);
                } else {
                    this.renderOwner(entityIn, "Owner: Offline", matrixStackIn, bufferIn, packedLightIn);
                }   
            }
          
        }
        
        // The job label sits outside the check above, so NPCs show it even when the other labels
        // are hidden.
        if(entityIn.isNPC()) this.renderJob(entityIn,  "§a"+"<" + entityIn.npcsetup.getJob() + ">", matrixStackIn, bufferIn, packedLightIn);
        
        // This runs only after every label helper has closed its m_85836_ with m_85849_.
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn); 
    }

    @Override
    public RenderType getRenderType(DigimonEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // bufferSource and partialTick are ignored, so the layer depends on the texture alone.
        return RenderType.m_110473_(texture);
    }

    @Override
    public Color getRenderColor(DigimonEntity animatable, float partialTick, int packedLight) {
        // A tint is applied only when getDigimon() passes the m_128441_("Color") check and the
        // upper-cased colour names a MutationTypes constant. That check is why the valueOf calls
        // below cannot throw. Any other case falls through to plain opaque white.
        if(animatable.getDigimon().m_128441_("Color") && EnumUtils.isValidEnum(Mutations.MutationTypes.class, animatable.setup.getColor().toUpperCase())){
            // The match is case-sensitive: only exactly "Rainbow" blends. Any other casing that
            // passed the enum check takes the fixed colour below.
            if(animatable.setup.getColor().equals("Rainbow")){
                // Blend between two neighbouring mutation colours, advancing every cycle
                int cycleLength = 25;
                // Dividing f_19797_ by 25 moves to the next pair of colours once every 25 counts.
                // Adding m_19879_() shifts the starting pair, so entities with different
                // m_19879_() values are not in step.
                int tick = (animatable.f_19797_ / cycleLength) + animatable.m_19879_();
                
                // Only the first length-2 constants take part, so the last two never appear in the
                // blend. At least three constants are needed, since a cycleSize of 0 makes the
                // modulo throw ArithmeticException.
                int cycleSize = Mutations.MutationTypes.values().length-2;
                int i = tick % cycleSize;
                // j wraps to 0 after the last constant in use, so the cycle loops without a jump.
                // With cycleSize 8 and tick 7, i=7 and j=0.
                int j = (tick + 1) % cycleSize;
                // Blend fraction, from 0 up to 24/25. Example: f_19797_=60 and m_19879_()=3 with
                // 10 constants gives tick=2+3=5, i=5, j=6 and blend=10/25=0.4. The result is then
                // 60% of constant 5 plus 40% of constant 6.
                float blend = (animatable.f_19797_ % cycleLength + 0.0F) / cycleLength;
       
                // Both endpoints are copied into float arrays so the blend below runs in floating
                // point.
                float[] fromRgb = {Mutations.MutationTypes.values()[i].getRed(), Mutations.MutationTypes.values()[i].getGreen(), Mutations.MutationTypes.values()[i].getBlue()};
                float[] toRgb = {Mutations.MutationTypes.values()[j].getRed(), Mutations.MutationTypes.values()[j].getGreen(), Mutations.MutationTypes.values()[j].getBlue()};
                float red = fromRgb[0] * (1.0F - blend) + toRgb[0] * blend;
                float green = fromRgb[1] * (1.0F - blend) + toRgb[1] * blend;
                float blue = fromRgb[2] * (1.0F - blend) + toRgb[2] * blend;
         
                
                // Math.round turns the blended channels back into whole values. Alpha is fixed at
                // 255.
                return Color.ofRGBA(Math.round(red), Math.round(green), Math.round(blue), 255);
            }
            // Any valid colour name other than exactly "Rainbow" gets that constant's fixed RGB at
            // full opacity.
            return Color.ofRGBA(Mutations.MutationTypes.valueOf(animatable.setup.getColor().toUpperCase()).getRed(), Mutations.MutationTypes.valueOf(animatable.setup.getColor().toUpperCase()).getGreen(), Mutations.MutationTypes.valueOf(animatable.setup.getColor().toUpperCase()).getBlue(), 255);
        }
        return Color.ofRGBA(255, 255, 255, 255);
    }

    /**
     * Draws the PVP text on the top row (-45) at x -15.
     */
    protected void renderPVP(DigimonEntity entityIn, String displayNameIn, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        double distanceSq = this.f_114476_.m_114471_(entityIn);
        // Because the test is written as a negation, a NaN from m_114471_ also passes and the
        // label is drawn.
        if (!(distanceSq > 128.0D)) {
            // When seeThrough is true the text is drawn twice. The first, faint pass shows
            // through blocks, on backgroundColor. The second is a normal white pass with no
            // background, drawn on top.
            boolean seeThrough = !entityIn.m_20163_();
      
            // The label origin is lifted 0.5 above m_20192_(). Each label's row below is an offset
            // from m_20206_() in the scaled text space.
            float labelHeight = entityIn.m_20192_() + 0.5f;
        
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.0D, labelHeight, 0.0D);
            matrixStackIn.m_252781_(this.f_114476_.m_253208_());
            // After this scale, one text unit is 0.05 in model space. The 10-unit gaps between
            // label rows therefore come to 0.5 apart. By y argument the rows are: PVP -45, job
            // -35, name -25, level -15, owner -5.
            matrixStackIn.m_85841_(-0.05F, -0.05F, 0.05F);
            Matrix4f matrix4f = matrixStackIn.m_85850_().m_252922_();
            float backgroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
            // The opacity is packed into the top byte of the background colour. For example, if
            // 0.25 comes back, backgroundColor = 63 << 24.
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            Font fontrenderer = this.m_114481_();
            // The x offset is fixed for each label and does not depend on the string's width. A
            // longer string therefore extends further to one side instead of staying centred.
            fontrenderer.m_271703_(displayNameIn, -15.0F, entityIn.m_20206_()-45.0F, 553648127, false, matrix4f, bufferIn, seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, backgroundColor, packedLightIn);
            if (seeThrough) {
                fontrenderer.m_271703_(displayNameIn, -15.0F, entityIn.m_20206_()-45.0F, -1, false, matrix4f, bufferIn, Font.DisplayMode.NORMAL, 0, packedLightIn);
            }
        
            // Closes the m_85836_ opened above, on the same path inside the distance check.
            matrixStackIn.m_85849_();
        }
    }

    @Override
    public void preRender(PoseStack stackIn, DigimonEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Dot mode scales by form alone and ignores getScale() and getSDScale(). Each if compares
        // the same getForm() value, so at most one scale applies. Forms not listed here get no
        // extra scaling.
        if(DigimobsConfig.ServerConfig.ENABLEDOTMODE.value){
            if (animatable.stats.getForm() == Form.FormTypes.BABY){
                stackIn.m_85841_(0.2f, 0.2f, 0.2f);
            }
            if(animatable.stats.getForm() == Form.FormTypes.INTRAINING){
                stackIn.m_85841_(0.4f, 0.4f,  0.4f);
            }
            if(animatable.stats.getForm() == Form.FormTypes.ROOKIE){
                stackIn.m_85841_(0.6f, 0.6f,  0.6f);
            }
            if(animatable.stats.getForm() == Form.FormTypes.CHAMPION){
                stackIn.m_85841_(1.8f, 1.8f, 1.8f);
            }
            if(animatable.stats.getForm() == Form.FormTypes.ARMOR){
                stackIn.m_85841_(1.8f, 1.8f, 1.8f);
            }
            if(animatable.stats.getForm() == Form.FormTypes.ULTIMATE){
                stackIn.m_85841_(2.4f, 2.4f, 2.4f);
            }
            if(animatable.stats.getForm() == Form.FormTypes.MEGA){
                stackIn.m_85841_(3f, 3f, 3f);
            }
        } else {
            // The string comparisons are case-sensitive, and a null getScale() would throw
            // NullPointerException here. valueOf throws IllegalArgumentException if the
            // upper-cased internal name is not a DigimonTypes constant.
            if(animatable.setup.getScale().equals("Normal")){
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale(), FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale(), FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale());

            } else if(animatable.setup.getScale().equals("Large")){
                // Dividing by 0.9, 0.8 or 0.7 enlarges the model for Large, Huge and Massive, by
                // about 1.11x, 1.25x and 1.43x. For example, getSDScale() 0.5 with Huge gives
                // 0.625 on each axis.
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.9f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.9f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.9f);

            } else if(animatable.setup.getScale().equals("Huge")){
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.8f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.8f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.8f);

            } else if(animatable.setup.getScale().equals("Massive")){
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.7f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.7f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()/0.7f);

            } else if(animatable.setup.getScale().equals("Small")){
                // Small, Tiny and Micro multiply by 0.3, 0.2 and 0.1. For example, getSDScale()
                // 0.5 with Tiny gives 0.1.
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.3f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.3f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.3f);
            } else if(animatable.setup.getScale().equals("Tiny")){
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.2f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.2f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.2f);
            } else if(animatable.setup.getScale().equals("Micro")){
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.1f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.1f, FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale()*0.1f);
            } else {
                // Any unrecognised scale string falls back to the plain species scale, the same as
                // Normal.
                stackIn.m_85841_(FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale(), FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale(), FieldGuide.DigimonTypes.valueOf((animatable.getInternalDigimonName().toUpperCase())).getSDScale());

            }
        }
        // The scale is already on stackIn when the base preRender receives it.
        super.preRender(stackIn, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Uses the same drawing pattern as renderPVP, with x -30 on the -35 row, which renderJob also
     * uses.
     */
    protected void renderText(DigimonEntity entityIn, String displayNameIn, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        double distanceSq = this.f_114476_.m_114471_(entityIn);
        // The same limit of 128 applies as for the PVP label.
        if (!(distanceSq > 128.0D)) {
            boolean seeThrough = !entityIn.m_20163_();
      
            float labelHeight = entityIn.m_20192_() + 0.5f;
        
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.0D, labelHeight, 0.0D);
            matrixStackIn.m_252781_(this.f_114476_.m_253208_());
            matrixStackIn.m_85841_(-0.05F, -0.05F, 0.05F);
            Matrix4f matrix4f = matrixStackIn.m_85850_().m_252922_();
            float backgroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            Font fontrenderer = this.m_114481_();
            fontrenderer.m_271703_(displayNameIn, -30.0F, entityIn.m_20206_()-35.0F, 553648127, false, matrix4f, bufferIn, seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, backgroundColor, packedLightIn);
            if (seeThrough) {
                fontrenderer.m_271703_(displayNameIn, -30.0F, entityIn.m_20206_()-35.0F, -1, false, matrix4f, bufferIn, Font.DisplayMode.NORMAL, 0, packedLightIn);
            }
        
            matrixStackIn.m_85849_();
        }
    }

    /**
     * Draws the entity's name on the -25 row at x -17, below the PVP and job rows.
     */
    protected void renderDigimonName(DigimonEntity entityIn, String displayNameIn, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        double distanceSq = this.f_114476_.m_114471_(entityIn);
        if (!(distanceSq > 128.0D)) {
            // When seeThrough is false, only the first NORMAL pass runs, with the background
            // colour behind it.
            boolean seeThrough = !entityIn.m_20163_();
      
            float labelHeight = entityIn.m_20192_() + 0.5f;
        
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.0D, labelHeight, 0.0D);
            matrixStackIn.m_252781_(this.f_114476_.m_253208_());
            matrixStackIn.m_85841_(-0.05F, -0.05F, 0.05F);
            Matrix4f matrix4f = matrixStackIn.m_85850_().m_252922_();
            float backgroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            Font fontrenderer = this.m_114481_();
            fontrenderer.m_271703_(displayNameIn, -17.0F, entityIn.m_20206_()-25.0F, 553648127, false, matrix4f, bufferIn, seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, backgroundColor, packedLightIn);
            if (seeThrough) {
                fontrenderer.m_271703_(displayNameIn, -17.0F, entityIn.m_20206_()-25.0F, -1, false, matrix4f, bufferIn, Font.DisplayMode.NORMAL, 0, packedLightIn);
            }
        
            matrixStackIn.m_85849_();
        }
    }

    /**
     * Draws the level text on the -15 row at x -10, between the name and the owner.
     */
    protected void renderLevel(DigimonEntity entityIn, String displayNameIn, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        double distanceSq = this.f_114476_.m_114471_(entityIn);
        // A level label hidden by this distance check still leaves the name and owner labels to
        // their own checks.
        if (!(distanceSq > 128.0D)) {
            boolean seeThrough = !entityIn.m_20163_();
      
            float labelHeight = entityIn.m_20192_() + 0.5f;
        
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.0D, labelHeight, 0.0D);
            matrixStackIn.m_252781_(this.f_114476_.m_253208_());
            matrixStackIn.m_85841_(-0.05F, -0.05F, 0.05F);
            Matrix4f matrix4f = matrixStackIn.m_85850_().m_252922_();
            float backgroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            Font fontrenderer = this.m_114481_();
            fontrenderer.m_271703_(displayNameIn, -10.0F, entityIn.m_20206_()-15.0F, 553648127, false, matrix4f, bufferIn, seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, backgroundColor, packedLightIn);
            if (seeThrough) {
                fontrenderer.m_271703_(displayNameIn, -10.0F, entityIn.m_20206_()-15.0F, -1, false, matrix4f, bufferIn, Font.DisplayMode.NORMAL, 0, packedLightIn);
            }
        
            matrixStackIn.m_85849_();
        }
        
    }

    /**
     * Draws the owner on the bottom row (-5) at x -25. The distance limit here is 1024 rather than
     * 128.
     */
    protected void renderOwner(DigimonEntity entityIn, String displayNameIn, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        double distanceSq = this.f_114476_.m_114471_(entityIn);
        // Values up to 1024 pass here, while the other labels stop at 128, so the owner text stays
        // visible further out.
        if (!(distanceSq > 1024.0D)) {
            boolean seeThrough = !entityIn.m_20163_();
      
            float labelHeight = entityIn.m_20192_() + 0.5f;
        
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.0D, labelHeight, 0.0D);
            matrixStackIn.m_252781_(this.f_114476_.m_253208_());
            matrixStackIn.m_85841_(-0.05F, -0.05F, 0.05F);
            Matrix4f matrix4f = matrixStackIn.m_85850_().m_252922_();
            float backgroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            Font fontrenderer = this.m_114481_();
            fontrenderer.m_271703_(displayNameIn, -25.0F, entityIn.m_20206_()-5.0F, 553648127, false, matrix4f, bufferIn, seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, backgroundColor, packedLightIn);
            if (seeThrough) {
                fontrenderer.m_271703_(displayNameIn, -25.0F, entityIn.m_20206_()-5.0F, -1, false, matrix4f, bufferIn, Font.DisplayMode.NORMAL, 0, packedLightIn);
            }
        
            matrixStackIn.m_85849_();
        }
    }

    /**
     * Draws the NPC job on the -35 row at x -20. m_7392_ calls it outside its main condition, so
     * only this distance check limits it.
     */
    protected void renderJob(DigimonEntity entityIn, String displayNameIn, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        double distanceSq = this.f_114476_.m_114471_(entityIn);
        // Even though the job label skips the outer condition in m_7392_, it still uses the 128
        // limit here.
        if (!(distanceSq > 128.0D)) {
            boolean seeThrough = !entityIn.m_20163_();
      
            float labelHeight = entityIn.m_20192_() + 0.5f;
        
            matrixStackIn.m_85836_();
            matrixStackIn.m_85837_(0.0D, labelHeight, 0.0D);
            matrixStackIn.m_252781_(this.f_114476_.m_253208_());
            matrixStackIn.m_85841_(-0.05F, -0.05F, 0.05F);
            Matrix4f matrix4f = matrixStackIn.m_85850_().m_252922_();
            float backgroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            Font fontrenderer = this.m_114481_();
            // The job string arrives already wrapped as "<job>" with the §a prefix, so this helper
            // adds no formatting of its own.
            fontrenderer.m_271703_(displayNameIn, -20.0F, entityIn.m_20206_()-35.0F, 553648127, false, matrix4f, bufferIn, seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, backgroundColor, packedLightIn);
            if (seeThrough) {
                fontrenderer.m_271703_(displayNameIn, -20.0F, entityIn.m_20206_()-35.0F, -1, false, matrix4f, bufferIn, Font.DisplayMode.NORMAL, 0, packedLightIn);
            }
        
            matrixStackIn.m_85849_();
        }
    }
    
}
