/*
 * Two lookup tables, built once when the class is first loaded, map enum ordinals to fixed small
 * integers: one indexed by MessageType ordinal with values 1 to 4, one by NotificationCategory
 * ordinal with values 1 to 22. A slot for any constant not listed keeps the int default 0. The
 * class is abstract and holds only static state, so it cannot be instantiated directly and is used
 * only through these arrays.
 */
package app.actions;

import notifications.NotificationCategory;
import notifications.MessageType;

public abstract class NotificationBrinoLin {
    /**
     * Indexed by MessageType ordinal despite the field name; the entry at Alert.ordinal() is 3.
     */
    public static final int[] $SwitchMap$notification$NotificationType;
    /**
     * Indexed by NotificationCategory ordinal; the entry at HoodFilters.ordinal() is 10, and any
     * category not assigned below reads 0.
     */
    public static final int[] $SwitchMap$notification$NotificationCategory;

    static {
        // Sized from values() at load time, so every ordinal of the enum as loaded is a valid
        // index.
        int[] iArr = new int[MessageType.values().length];
        // Each store sits in its own try block: if the running enum lacks a listed constant,
        // NoSuchFieldError is swallowed, that one slot stays 0 and the remaining stores still run.
        try {
            iArr[MessageType.Info.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MessageType.Reminder.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MessageType.Alert.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[MessageType.Activity.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // Assigned only after all four stores, so the static field holds the finished table.
        $SwitchMap$notification$NotificationType = iArr;
        int[] iArr2 = new int[NotificationCategory.values().length];
        try {
            iArr2[NotificationCategory.CareEndOfCycle.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[NotificationCategory.CareErrors.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[NotificationCategory.CareSuggestions.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[NotificationCategory.AntiCreaseExtend.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[NotificationCategory.AntiCreaseStarts.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[NotificationCategory.FridgeDrinksChillTimerFinish.ordinal()] = 6;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[NotificationCategory.WellbeingPurifierFilterLife.ordinal()] = 7;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[NotificationCategory.FridgeMDR4FilterFinish.ordinal()] = 8;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[NotificationCategory.HobFilters.ordinal()] = 9;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr2[NotificationCategory.HoodFilters.ordinal()] = 10;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            // Other is numbered 11 here, between specific categories, so the numbers follow this
            // listing order, not the enum's declaration order.
            iArr2[NotificationCategory.Other.ordinal()] = 11;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr2[NotificationCategory.FoodStorageGuide.ordinal()] = 12;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr2[NotificationCategory.CareMaintenance.ordinal()] = 13;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            iArr2[NotificationCategory.CarePelrovo.ordinal()] = 14;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr2[NotificationCategory.RvcNewMapCreated.ordinal()] = 15;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            iArr2[NotificationCategory.RvcTaskStarted.ordinal()] = 16;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            iArr2[NotificationCategory.RefillWater.ordinal()] = 17;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            iArr2[NotificationCategory.JalreFenFinish.ordinal()] = 18;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            iArr2[NotificationCategory.HoodEvsaTecInitialSetup.ordinal()] = 19;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            iArr2[NotificationCategory.TasteEndOfCycle.ordinal()] = 20;
        } catch (NoSuchFieldError unused24) {
        }
        try {
            iArr2[NotificationCategory.MassPush.ordinal()] = 21;
        } catch (NoSuchFieldError unused25) {
        }
        try {
            iArr2[NotificationCategory.OvenReminders.ordinal()] = 22;
        } catch (NoSuchFieldError unused26) {
        }
        $SwitchMap$notification$NotificationCategory = iArr2;
    }
}
