package app.util.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Firebase component factory that hands the container to TransportRegistrar's first component.
 * INSTANCE is the one shared instance.
 */
public final class TransportRegistrarFactory implements ComponentFactory {
   public static final TransportRegistrarFactory INSTANCE = new TransportRegistrarFactory();

   /**
    * The capacity only sizes the buffer. Longer results still grow past it.
    */
   public static String buildString(int capacity, String text, int value) {
      return new StringBuilder(capacity).append(text).append(value).toString();
   }

   @Override
   public final Object create(ComponentContainer it) {
      return new TransportRegistrar().getComponents().get(0).getFactory().create(it);
   }
}
