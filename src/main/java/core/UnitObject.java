package core;

public final class UnitObject {
}
