/*
 * Holds the portal entry list Gson fills from the config JSON, keyed by the exact field name
 * ConfiguredPortals.
 */
package net.dorromex;

import java.util.List;

public class CustomPortalsConfig {
    public List<ConfiguredPortals> ConfiguredPortals;
    public List<ConfiguredPortals> configuredPortals() {
        return this.ConfiguredPortals;
    }

    public CustomPortalsConfig(List<ConfiguredPortals> ConfiguredPortals) {
        this.ConfiguredPortals = ConfiguredPortals;
    }
}
