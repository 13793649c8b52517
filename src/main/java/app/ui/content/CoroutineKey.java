/*
 * Member-less key type with one shared INSTANCE for use as a ViewInsetsListener key.
 */
package app.ui.content;

public final class CoroutineKey implements ViewInsetsListener {
    
    public static final CoroutineKey INSTANCE = new CoroutineKey();
    
   public CoroutineKey() {
      super();
   }
   
}
