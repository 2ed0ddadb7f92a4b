/*
 * Defines three constant int tables for item, pager and tab styles. Some values appear in two
 * tables, such as the second pager entry, which is also in the item table.
 */
package app.graphics;

public final class ResourceIds
{

    public static final int itemStyleIds[] = {
        0x7f0300fe, 0x7f0300ff, 0x7f030103, 0x7f030104, 0x7f030105, 0x7f030106, 0x7f030107, 0x7f030108, 0x7f030109, 0x7f03010a
    };
    public static final int pagerStyleIds[] = {
        0x7f030102, 0x7f030104, 0x7f03010b
    };
    public static final int tabStyleIds[] = {
        0x7f030100, 0x7f030101, 0x7f030102, 0x7f03010c
    };

}
