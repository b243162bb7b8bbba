// Stand-in for GeckoLib's baked model: a type only, since this stand-in loads no geometry.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
