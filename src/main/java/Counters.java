/**
 * Five int counters, each starting at zero.
 */
class Counters 
    { 
    int first;
    int second;
    int third;
    int fourth;
    int fifth;
    }
