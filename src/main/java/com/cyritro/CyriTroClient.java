/*
 * Client-only mod entry point for the cyritro mod id; its constructor registers NeoForge's generic
 * ConfigurationScreen as the factory for the mod's config screen.
 */
package com.cyritro;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "cyritro", dist = Dist.CLIENT)
public class CyriTroClient {
    public CyriTroClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
