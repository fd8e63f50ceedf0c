/*
 * Wraps the list of portal entries; Gson fills the field from the JSON key with its exact name,
 * ConfiguredPortals.
 */
package net.dorromex.customportalsmod;

import java.util.List;

public class CustomPortalsConfig {
    public List<ConfiguredPortals> ConfiguredPortals;
    public List<ConfiguredPortals> configuredPortals() {
        return ConfiguredPortals;
    }

    public CustomPortalsConfig(List<ConfiguredPortals> list){
        this.ConfiguredPortals = list;
    }
}
