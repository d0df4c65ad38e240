// Plain stand-in for Minecraft: TooltipFlag, the least the mod's calls need.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** Host/stand-in: plain tooltips. */
    TooltipFlag NORMAL = () -> false;
    /** Host/stand-in: advanced tooltips (F3+H). */
    TooltipFlag ADVANCED = () -> true;

    /** isAdvanced */
    boolean m_7050_();
}
