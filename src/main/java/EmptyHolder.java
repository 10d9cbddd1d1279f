/**
 * Class with no members; instances carry no state or behaviour.
 */
class EmptyHolder  
    {
   }
