package com.dordarix.vpn.ui.main;

// import androidx.collection.J_2; (minified Compose runtime internals, used only in the default branch below)
// import androidx.collection.N_2; (minified Compose runtime internals, used only in the default branch below)
// import androidx.collection.V_2; (minified Compose runtime internals, used only in the default branch below)
// import androidx.compose.runtime.O_2; (minified Compose runtime internals, used only in the default branch below)
// import androidx.compose.runtime.m0_2; (minified Compose runtime internals, used only in the default branch below)

import java.util.List;

/**
 * kind 0, 1 and 2 return the activity's view-model factory, store and creation extras. Any other
 * kind treats source as m0_2 and groups its entries.
 */
public final class MainActivityProvider implements kotlin.jvm.functions.Function0<Object> {
   public final int kind;
   public final Object source;

   public MainActivityProvider(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      final Object instance = this.source;
      switch(this.kind){
         case 1:
            return ((MainActivity)instance).getViewModelStore();
         case 2:
            return ((MainActivity)instance).getDefaultViewModelCreationExtras();
         default:
            // A copy of Compose runtime internals (movable-content grouping) with no public
            // equivalent; nothing in the app builds this class with another kind.
            if (true) throw new UnsupportedOperationException("MainActivityProvider kind " + this.kind + ": Compose runtime's internal movable-content grouping (m0_2/O_2 entries, androidx.collection internals) has no public equivalent");
            /*
            // Groups the entries by key; several entries under one key are collected in a list.
            int initialSize = ((m0_2)instance).a.size();
            // Presized to the entry count, which is the most distinct keys the loop can add.
            N_2 groups = new N_2(initialSize);
            List entries = ((m0_2)instance).a;
            int count = entries.size();
            int index = 0;

            while(index < count) {
               Object element = entries.get(index);
               int nextIndex = index + 1;
               O_2 entry = (O_2)element;
               Object value = entry;
               Object data = entry.b;
               Object key;
               // An entry with non-null b is keyed by the pair (a, b). With null b it is keyed by
               // a alone, so entries with equal a and null b share one group.
               if(data != null){
                  key = new androidx.compose.runtime.N_2(entry.a, entry.b);
               } else {
                  key = entry.a;
               }

               // A negative result is treated as absent, and its complement is used as the slot to
               // fill.
               int slot = groups.f(key);
               boolean absent;
               if(slot < 0) {
                  absent = true;
               } else {
                  absent = false;
               }

               Object existing;
               if(absent) {
                  existing = null;
               } else {
                  existing = groups.c[slot];
               }

               Object stored = existing;
               boolean mutableList;
               if(existing instanceof java.util.List && existing instanceof l8.a_2) {
                  if(existing instanceof l8.c_2) {
                     mutableList = true;
                  } else {
                     mutableList = false;
                  }
               } else {
                  mutableList = false;
               }

               J_2 group;
               // The first entry for a key is stored bare. The second replaces it with a J_2
               // holding both. Later ones are appended, keeping input order. Example:
               // (k,null),(k,null),(m,x) gives k -> [e1, e2] and (m,x) -> e3.
               if(existing != null) {
                  if(existing instanceof J_2) {
                     group = (J_2)existing;
                     group.g(value);
                     stored = group;
                  } else {
                     Object[] emptyArray = V_2.a;
                     group = new J_2(2);
                     group.g(existing);
                     group.g(value);
                     stored = group;
                  }
               } else {
                  stored = value;
               }

               if(absent) {
                  slot = ~slot;
                  groups.b[slot] = key;
                  groups.c[slot] = stored;
               } else {
                  groups.c[slot] = stored;
               }

               index = nextIndex;
            }

            return new androidx.compose.runtime.collection.a_2(groups);
            */
         // Although it follows default, Java matches cases by value, so kind 0 still returns the
         // factory.
         case 0:
            return ((MainActivity)instance).getDefaultViewModelProviderFactory();
      }
   }
}
