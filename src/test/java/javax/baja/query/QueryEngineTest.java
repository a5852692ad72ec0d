package javax.baja.query;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.query.BQueryEngine;

import javax.baja.sys.BStation;
import org.junit.jupiter.api.Test;

class QueryEngineTest
{
  @Test
  void engineOfSpace()
  {
    BStation station = new BStation();
    station.start();
    try
    {
      assertNotNull(BQueryEngine.make(station.getComponentSpace()));
    }
    finally
    {
      station.stop();
    }
  }
}
