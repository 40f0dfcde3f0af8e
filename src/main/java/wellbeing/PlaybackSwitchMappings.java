/*
 * Switch table for PlaybackCommand, built at class load. Play, Pause and Cancel get cases 1 to 3,
 * which here equal each ordinal plus one, and a constant missing at run time leaves its slot at 0.
 */
package wellbeing;

// Ordinal-to-case table for switches over PlaybackCommand.
public abstract class PlaybackSwitchMappings
{
    public static final int[] $SwitchMap$wellbeing$PlaybackCommand;

    static
    {
        int[] map = new int[PlaybackCommand.values().length];
        try { map[PlaybackCommand.Play.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { map[PlaybackCommand.Pause.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { map[PlaybackCommand.Cancel.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$PlaybackCommand = map;
    }
}
