package app.compose.screens;

import android.content.Context;
import android.text.format.DateFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.time.codec.TimeValue;
import app.ui10.TimeSelectorContentKt;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The content of a routine's time card (a card's column content, kind 16): the event's time, or
 * [placeholder] while it has none, which opens the time picker; the picked time goes to
 * [onTimeChanged] as "HH:mm". The icon is kept for the card and not drawn by the selector.
 */
public final class TimeCardContent implements Function3<Object, Composer, Integer, Unit> {
    private static final DateTimeFormatter HOURS_MINUTES = DateTimeFormatter.ofPattern("HH:mm");

    private final String time;
    private final String placeholder;
    private final Function1<Object, Unit> onTimeChanged;
    private final Object icon;
    private final int kind;

    public TimeCardContent(String time, String placeholder, Function1<Object, Unit> onTimeChanged, Object icon, int kind) {
        this.time = time;
        this.placeholder = placeholder;
        this.onTimeChanged = onTimeChanged;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        TimeValue value = parse(time);
        String shown = value == null ? placeholder : time;
        TimeSelectorContentKt.TimeSelectorContent(DateFormat.is24HourFormat(context), shown, "", context, value,
                picked -> {
                    onTimeChanged.invoke(picked.format(HOURS_MINUTES));
                    return Unit.INSTANCE;
                }, composer, 0);
        return Unit.INSTANCE;
    }

    private static TimeValue parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new TimeValue(LocalTime.parse(text));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
