package gen;

//the players' accounts, which the player does not read
public class Accounts{
}
