/*
 * Holds the state of a suspended TileProvider.invoke call. On resume, invokeSuspend stores the
 * result and re-enters fetcher.invoke with this same object.
 */
package app.cache;

import kotlinx.coroutines.sync.Mutex;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public Mutex buffer;
   public Object data;
   public int labelState;
   public TileProvider source;
   public List items;
   public TileProvider producer;
   public final TileProvider fetcher;

   public FetchContinuation(TileProvider fetcher, ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.data = result;
      // Sets the top bit of labelState so that invoke can tell a resume from a first call.
      this.labelState |= Integer.MIN_VALUE;
      return this.fetcher.invoke(null, this);
   }
}
