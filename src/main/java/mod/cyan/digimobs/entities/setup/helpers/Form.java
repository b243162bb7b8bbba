/*
 * Names the growth stages. A Digimon's Form tag must hold one of these names exactly to count.
 */
package mod.cyan.digimobs.entities.setup.helpers;

public class Form
{
    public enum FormTypes
    {
        BABY, INTRAINING, ROOKIE, CHAMPION, ARMOR, ULTIMATE, MEGA
    }
}
