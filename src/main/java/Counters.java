/**
 * Plain holder of five int counters with no behaviour; each starts at zero.
 */
class Counters 
    { 
    int hole;
    int strokes;
    int total;
    int fourth;
    int fifth;
    }
