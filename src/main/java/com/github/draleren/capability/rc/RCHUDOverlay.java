/*
 * Draws the mod's HUD on each post-overlay render event for a local player with the ghoul or
 * investigator effect, unless the f_92062_ option is set. Jump squares and an attack cooldown bar
 * come from the action capability; ghouls then get an RC line and their ghoul level, others their
 * investigator level. Each section reads its capability through ifPresent, so a missing capability
 * only skips that section.
 */
package com.github.draleren.capability.rc;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.util.TokyoGhoulUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tokyoghoulmod", value = Dist.CLIENT)
public class RCHUDOverlay {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        if(mc.f_91066_.f_92062_) return;

        // Players with neither effect see nothing; the ghoul check below decides which level line
        // shows.
        if (!TokyoGhoulUtils.hasGhoulEffect(player) &&
                !TokyoGhoulUtils.hasInvestigatorEffect(player)) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            int remainJump = cap.getRemainJump();
            int maxJump = cap.getMaxJump();
            // Squares are 16 pixels apart from x 16, 52 above the bottom; i = 2 is centred on x
            // 48, spanning 44 to 52.
            for(int i = 0; i < maxJump; ++i) {
                int color = 0xFF000000;
                if (i < remainJump) color = 0xFFFFFFFF;

                int x = 16 + 16 * i;
                int y = screenHeight - 52;
                // A translucent copy one pixel down and right forms a shadow.
                guiGraphics.m_280509_(x - 4 + 1, y + 1, x + 4 + 1, y + 8 + 1, 0xAA404040);
                guiGraphics.m_280509_(x - 4, y, x + 4, y + 8, color);
            }

            // While busy the cooldown bar is hidden unless a dodge cooldown runs; the jump squares
            // are already drawn.
            if (cap.isBusy() && !cap.isOnCooldown(CooldownType.DODGE)) return;

            if (cap.isOnCooldown(CooldownType.ATTACK)) {
                int cooldown = cap.getCooldown(CooldownType.ATTACK);
                int maxCooldown = cap.getMaxCooldown(CooldownType.ATTACK);

                // These guards also keep the division below from dividing by zero.
                if (cooldown < 0) return;
                if (maxCooldown <= 0) return;

                int x = screenWidth - 90;
                int y = screenHeight - 15;
                int width = 80;
                int height = 8;

                // Progress grows as the cooldown value falls; cooldown 30 of 120 gives 0.75,
                // filling 60 of 80 pixels.
                float progress = 1.0f - (float) cooldown / (float) maxCooldown;
                int filled = (int)(width * progress);

                // Shadow, background and progress fill
                guiGraphics.m_280509_(x + 1, y + 1, x + width + 1, y + height + 1, 0xAA404040);
                guiGraphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
                guiGraphics.m_280509_(x, y, x + filled, y + height, 0xFFFFFFFF);
            }
        });

        // A player with both effects sees only the ghoul lines.
        if(TokyoGhoulUtils.hasGhoulEffect(player)) {
            player.getCapability(RCCapability.INSTANCE).ifPresent(cap -> {
                int rc = cap.getRC();
                int maxRc = cap.getMaxRC();

                int x = 10;
                int y = screenHeight - 15;

                // Sits on the attack bar's row, 15 pixels above the bottom, on the left side.
                String text = "RC: " + rc + " / " + maxRc;
                guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFFFFFF, true);
            });

            player.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
                int level = cap.getLevel();

                int x = 10;
                int y = screenHeight - 30;

                String text = "Lv. " + level;
                // Level 10 ends the threshold table, so no next-level text; level 4 with 40 exp
                // shows 21 needed.
                if(level < 10){
                    text += " | " + cap.requiredExp() + " Exp for Lv. " + (level + 1);
                }
                guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFFFFFF, true);
            });
        } else if (TokyoGhoulUtils.hasInvestigatorEffect(player)) {
            player.getCapability(InvestigatorCapability.INSTANCE).ifPresent(cap -> {
                int level = cap.getLevel();

                int x = 10;
                int y = screenHeight - 30;

                String text = "Lv. " + level;
                if(level < 10) {
                    text += " | " + cap.requiredExp() + " Exp for Lv. " + (level + 1);
                }
                guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFFFFFF, true);
            });
        }
    }
}
