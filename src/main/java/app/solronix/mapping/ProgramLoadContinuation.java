/*
 * Keeps the state of a suspended ShortcutItemMapper.loadPrograms call between steps. Its fields
 * hold the appliance, editor mode, template and option key, plus the items collection with its
 * iterator and a mapped collection. On resumption invokeSuspend records the resumed value in input
 * and calls loadPrograms again with its owner and this object.
 */
package app.solronix.mapping;

import app.appliance.model.Appliance;

import componentvalue.OptionKey;

import app.editor.EditorMode;
import app.editor.ProgramTemplate;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramLoadContinuation extends ContinuationImpl {
    public Object input;
    public Appliance appliance;
    public int flags;
    public EditorMode mode;
    public final ShortcutItemMapper owner;
    public OptionKey recipe;
    public ShortcutItemMapper repository;
    public ProgramTemplate template;
    public Collection items;
    public Iterator iterator;
    public String key;
    public String name;
    public String label;
    public String value;
    public Collection mapped;

    public ProgramLoadContinuation(ShortcutItemMapper shortcutItemMapper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shortcutItemMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        // The three nulls mean no new inputs arrive on resumption; only what was saved in this
        // object's fields carries over.
        return ShortcutItemMapper.loadPrograms(this.owner, null, null, null, this);
    }
}
